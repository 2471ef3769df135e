/*
 * Adapts a StringParser to TextParser by turning the input CharSequence into a String and
 * forwarding the length estimate.
 */
package unnamed;

class CharSequenceAdapter implements TextParser {
  private final StringParser delegate;

  private CharSequenceAdapter(StringParser delegate) {
    this.delegate = delegate;
  }

  static TextParser wrap(StringParser delegate) {
    // A DualParser is returned by cast instead of being wrapped, and null stays null, so callers
    // must handle a null result.
    if (delegate instanceof DualParser) {
      return (TextParser) delegate;
    } else if (delegate == null) {
      return null;
    } else {
      return new CharSequenceAdapter(delegate);
    }
  }

  @Override
  public int estimateLength() {
    return delegate.lengthEstimate();
  }

  @Override
  public int parse(ParseState context, CharSequence s, int offset) {
    return delegate.parseText(context, s.toString(), offset);
  }

  StringParser getDelegate() {
    return delegate;
  }
}
