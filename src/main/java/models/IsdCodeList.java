package models;

import java.util.List;

/** The whole of assets/isdcodes.json: {"isdCodes": [IsdCode, ...]}. */
public class IsdCodeList {
    public List<IsdCode> isdCodes;
}
