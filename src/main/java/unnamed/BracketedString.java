package unnamed;

/** A string shown within angle brackets. */
public final class BracketedString {
  public final String value;

  public BracketedString(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // A null value is shown as "<null>".
    return "<" + value + ">";
  }
}
