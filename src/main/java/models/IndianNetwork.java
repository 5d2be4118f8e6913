package models;

/**
 * One entry of assets/indiannetworkinfo.json: the first four digits of an Indian mobile number and
 * the codes of its telecom circle and operator, named by common.AppState.
 */
public class IndianNetwork {
    public String prefix;
    public String circleCode;
    public String operatorCode;
}
