package pincode;

/**
 * One post office in a list: its title, e.g. "Ollur S.O - 680306", and the key of its details,
 * e.g. "kerala/Thrissur/Ollur_S.O".
 */
public class ResultItem {
    public String title;
    public String key;
}
