/*
 * Rewrites an Android resource package entry by entry. Each entry is read whole; resources.arsc
 * goes through table and compiled XML goes through xml. Every edit overwrites bytes in place, so
 * no chunk size or offset ever moves. All id changes go through ref, which value, entries and xml
 * share. Trailing argument pairs name R.java text files that are rewritten the same way with a
 * regex.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build tool: swaps resource types 0x01 and 0x04 of package 0x7f in a package made by aapt 1.
 * aapt 1 insists that attr is type 0x01, while the app's R.java has anim at 0x7f01 and attr at 0x7f04,
 * so public.xml pins them the other way round and this tool turns every id back: the type chunks and
 * the type-name order in resources.arsc, every reference value, style key and style parent, and every
 * attribute value and resource map in the compiled XML files.
 * Usage: java ResTypeSwap.java in.ap_ out.ap_ [generatedR.java swappedR.java]...
 */
public class ResTypeSwap {

    public static void main(String[] args) throws IOException {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                // Resource chunks are little-endian. Edits made through buf land in data, and data
                // is what gets written out below.
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    table(buf);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) {
                    xml(buf);
                }
                // A fresh entry keeps only the name and the method. STORED entries must have size,
                // compressed size and CRC set before putNextEntry.
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        // Matches lowercase hex only; for example, 0x7f040012 becomes 0x7f010012. An unpaired last
        // argument is ignored.
        Pattern hex = Pattern.compile("0x7f0([14])([0-9a-f]{4})");
        for (int i = 2; i + 1 < args.length; i += 2) {
            Matcher m = hex.matcher(Files.readString(Path.of(args[i])));
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
            }
            m.appendTail(sb);
            Files.createDirectories(Path.of(args[i + 1]).getParent());
            Files.writeString(Path.of(args[i + 1]), sb.toString());
        }
    }

    /**
     * 5 - type maps 1 to 4 and 4 to 1, and the mask clears the old type byte. Example: 0x7f040012
     * becomes 0x7f000012 | 1 << 16 = 0x7f010012. Applying it twice restores the id, so each id
     * must be visited exactly once.
     */
    static int ref(int id) {
        if ((id >>> 24) == 0x7f) {
            int type = (id >> 16) & 0xff;
            if (type == 1 || type == 4) {
                return (id & 0xff00ffff) | ((5 - type) << 16);
            }
        }
        return id;
    }

    /** Swaps a Res_value's data at pos when it is a reference or an attribute. */
    static void value(ByteBuffer b, int pos) {
        // A Res_value holds a 2-byte size, a zero byte, dataType, then 4 data bytes. 0x01 and 0x07
        // are references; 0x02 and 0x08 are attributes, plain and dynamic.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, ref(b.getInt(pos + 4)));
        }
    }

    static void table(ByteBuffer b) {
        // Skips the table header by its own header size, then walks top-level chunks by size. Only
        // package chunks (0x0200) are changed.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200) {
                pkg(b, pos);
            }
            pos += size;
        }
    }

    static void pkg(ByteBuffer b, int start) {
        // The type-strings offset follows the 8-byte chunk header, the 4-byte package id and the
        // 256-byte name, and counts from the package start.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // Type names are indexed by id - 1, so swapping offset slots 0 and 3 swaps the names of
        // types 1 and 4 while the string bytes stay put. With fewer than four types nothing is
        // swapped.
        int count = b.getInt(typeStrings + 8);
        if (count >= 4) {
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 12));
            b.putInt(offsets + 12, first);
        }
        int end = start + b.getInt(start + 4);
        // The id byte at offset 8 is swapped in both type spec (0x0202) and type (0x0201) chunks,
        // but only type chunks hold entries.
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0201 || type == 0x0202) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1 || id == 4) {
                    b.put(pos + 8, (byte) (5 - id));
                }
            }
            if (type == 0x0201) {
                entries(b, pos);
            }
            pos += size;
        }
    }

    static void entries(ByteBuffer b, int chunk) {
        // The entry count is at 12 and the entries offset at 16. The 32-bit offset array follows
        // the header, with -1 marking an absent entry.
        int entryCount = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(offsets + 4 * i);
            if (off == -1) {
                continue;
            }
            int e = entriesStart + off;
            int entrySize = b.getShort(e) & 0xffff;
            int flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0001) == 0) {
                value(b, e + entrySize);
                continue;
            }
            // Complex entries hold a parent id at 8 and a map count at 12, then that many 12-byte
            // maps, each a key id followed by a Res_value. The parent, every key and every value
            // are swapped.
            b.putInt(e + 8, ref(b.getInt(e + 8)));
            int n = b.getInt(e + 12);
            int map = e + entrySize;
            for (int j = 0; j < n; j++, map += 12) {
                b.putInt(map, ref(b.getInt(map)));
                value(b, map + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // The resource map is a run of 32-bit attribute ids filling the rest of the chunk.
            if (type == 0x0180) {
                for (int p = pos + headerSize; p < pos + size; p += 4) {
                    b.putInt(p, ref(b.getInt(p)));
                }
            } else if (type == 0x0102) {
                // Attribute start, size and count are 16-bit fields at 8, 10 and 12 of the
                // extension, with start counted from the extension. Each attribute's Res_value
                // sits 12 bytes in.
                int ext = pos + headerSize;
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) {
                    value(b, ext + attrStart + i * attrSize + 12);
                }
            } else if (type == 0x0104) {
                // A CDATA extension holds a string index, then one typed Res_value.
                value(b, pos + headerSize + 4);
            }
            pos += size;
        }
    }
}
