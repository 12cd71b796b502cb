package text;

/** Stands in for a library's text matcher as ShimmerWrapper uses it: 0 matches, 1 does not, anything else is undecided. */
public interface TextMatcher {
    int check(CharSequence input, int startOffset);
}
