package app.data;

/**
 * One row of the Room table "StateModel": a state of the state list answer (STID, STNM). STID is
 * the primary key.
 */
public class StateItem {
    public String stateId = "";
    public String stateName;
}
