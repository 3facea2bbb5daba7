/*
 * Pins down CommaListConverter.splitByComma: text is cut at every comma, the spaces around each
 * piece are trimmed, and empty pieces are kept, so text with no comma, even empty text, comes back
 * as a single element.
 */
package app.converter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CommaListConverterTest {
    private final CommaListConverter converter = new CommaListConverter();

    @Test
    public void splitsOnCommasAndTrimsTheSpacesAroundThem() {
        assertEquals(Arrays.asList("a", "b", "c"), converter.splitByComma("a , b,c"));
    }

    @Test
    public void withoutACommaTheWholeTextIsTheOnlyElement() {
        assertEquals(Arrays.asList("one item"), converter.splitByComma("one item"));
        // An empty input yields a list holding one empty string, never an empty list.
        assertEquals(Arrays.asList(""), converter.splitByComma(""));
    }

    @Test
    public void aTrailingCommaLeavesAnEmptyLastElement() {
        // Unlike String.split's default, which drops trailing empty strings, a trailing comma
        // keeps an empty last element here.
        assertEquals(Arrays.asList("a", "b", ""), converter.splitByComma("a , b,"));
    }
}
