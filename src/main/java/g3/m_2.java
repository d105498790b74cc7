package g3;

/** Second dependency of the object k4.j_2 stands for; only its type is used by the callers. */
public class m_2 {
}
