// Stand-in for the RandomAccessFile library: writes and reads one object at a position of a file.
// Objects are maps, lists, strings, numbers, booleans, null and the app's record types (classes of
// public fields), written in a tagged binary form.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String name, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, name), readOnly ? "r" : "rw");
    }

    /**
     * The bytes are this stub's own tagged, uncompressed form behind a four-byte length, while the
     * runtime's serializer compresses its output, so a file written by one is not read by the
     * other.
     */
    public void WriteB4XObject(Object o, long position) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        write(new DataOutputStream(bytes), o);
        file.seek(position);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
        file.setLength(position + 4 + bytes.size());
    }

    public Object ReadB4XObject(long position) throws Exception {
        file.seek(position);
        byte[] b = new byte[file.readInt()];
        file.readFully(b);
        return read(new DataInputStream(new ByteArrayInputStream(b)));
    }

    public void Close() throws IOException { file.close(); }

    private static void write(DataOutputStream out, Object o) throws Exception {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
        if (o == null) out.writeByte(0);
        else if (o instanceof String) { out.writeByte(1); out.writeUTF((String) o); }
        else if (o instanceof Boolean) { out.writeByte(2); out.writeBoolean((Boolean) o); }
        else if (o instanceof Integer || o instanceof Short || o instanceof Byte) { out.writeByte(3); out.writeInt(((Number) o).intValue()); }
        else if (o instanceof Long) { out.writeByte(4); out.writeLong((Long) o); }
        else if (o instanceof Number) { out.writeByte(5); out.writeDouble(((Number) o).doubleValue()); }
        else if (o instanceof java.util.Map) {
            out.writeByte(6);
            out.writeInt(((java.util.Map<?, ?>) o).size());
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (o instanceof java.util.List) {
            out.writeByte(7);
            out.writeInt(((java.util.List<?>) o).size());
            for (Object item : (java.util.List<?>) o) write(out, item);
        } else {
            out.writeByte(8);
            out.writeUTF(o.getClass().getName());
            ArrayList<Field> fields = fields(o.getClass());
            out.writeInt(fields.size());
            for (Field f : fields) {
                out.writeUTF(f.getName());
                write(out, f.get(o));
            }
        }
    }

    private static ArrayList<Field> fields(Class<?> c) {
        ArrayList<Field> l = new ArrayList<>();
        for (Field f : c.getFields()) if (!Modifier.isStatic(f.getModifiers())) l.add(f);
        return l;
    }

    private static Object read(DataInputStream in) throws Exception {
        switch (in.readByte()) {
            case 0: return null;
            case 1: return in.readUTF();
            case 2: return in.readBoolean();
            // A Short or Byte comes back here as an Integer and a Float as a Double, while the
            // runtime's serializer keeps each of those types.
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readDouble();
            case 6: {
                LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
                for (int n = in.readInt(); n > 0; n--) m.put(read(in), read(in));
                return m;
            }
            case 7: {
                ArrayList<Object> l = new ArrayList<>();
                for (int n = in.readInt(); n > 0; n--) l.add(read(in));
                return l;
            }
            default: {
                Class<?> c = Class.forName(in.readUTF());
                Object o = c.getDeclaredConstructor().newInstance();
                for (int n = in.readInt(); n > 0; n--) c.getField(in.readUTF()).set(o, read(in));
                return o;
            }
        }
    }
}
