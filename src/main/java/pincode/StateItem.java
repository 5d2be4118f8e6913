package pincode;

/** One state of the PIN-code service: its display name, e.g. "Kerala (KL)", and its slug. */
public class StateItem {
    public String name;
    public String slug;
}
