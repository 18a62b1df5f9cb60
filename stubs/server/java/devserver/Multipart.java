// Stand-in for the app's back end (dev/test only): a small multipart/form-data parser,
// enough for the customer module's feedback form (text fields plus one file part).
package devserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Multipart {
    /** One part: its form name, the file name (null for a plain field), content type and bytes. */
    public record Part(String name, String filename, String contentType, byte[] data) {
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    private Multipart() {}

    /** Returns the boundary named in a multipart Content-Type header, or null. */
    public static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        Matcher m = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    /** Splits body into parts by name (a later part with the same name replaces an earlier one). */
    public static Map<String, Part> parse(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("boundary not found");
        while (true) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
            pos = skipLine(body, pos);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) throw new IllegalArgumentException("part without header end");
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) throw new IllegalArgumentException("unterminated part");
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, next);
            String name = param(head, "name"), filename = param(head, "filename"), type = null;
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$").matcher(head);
            if (ct.find()) type = ct.group(1);
            if (name != null) parts.put(name, new Part(name, filename, type, data));
            pos = next + 2;
        }
        return parts;
    }

    private static String param(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLine(byte[] b, int p) {
        while (p < b.length && b[p] != '\n') p++;
        return p + 1;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
