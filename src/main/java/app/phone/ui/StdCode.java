package app.phone.ui;

/**
 * One STD list entry: a city's name and its STD code without the leading 0.
 */
public final class StdCode {
    public String name;
    public String code;
}
