package picker;

/**
 * Told which entry of a picker list was chosen, by its index in the full (unfiltered) list.
 */
public interface OnCountrySelectedListener {
    void onCountrySelected(int index);
}
