package t7;

/** Identifies the client of one Google API among the clients a connection holds (the API's client key). */
public class d_2 {
}
