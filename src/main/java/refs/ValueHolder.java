package refs;

/** A value a task reads after its creator has set it. */
public final class ValueHolder {
    public Object value;
}
