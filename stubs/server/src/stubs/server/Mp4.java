// Stand-in for the app's backend: writes the tiny MP4 file the stub server answers for any /videos/ path.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Mp4 {

    private Mp4() {
    }

    /** An MP4 file (ISO base media) that holds a movie of no tracks, lasting [millis]: its file type and movie header. */
    static byte[] empty(int millis) {
        try {
            ByteArrayOutputStream ftyp = new ByteArrayOutputStream();
            DataOutputStream f = new DataOutputStream(ftyp);
            f.write("isom".getBytes(StandardCharsets.US_ASCII));
            f.writeInt(0x200);
            f.write("isommp41".getBytes(StandardCharsets.US_ASCII));

            ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
            DataOutputStream m = new DataOutputStream(mvhd);
            m.writeInt(0); // version 0, no flags
            m.writeInt(0); // created
            m.writeInt(0); // modified
            m.writeInt(1000); // time scale: milliseconds
            m.writeInt(millis);
            m.writeInt(0x00010000); // rate 1.0
            m.writeShort(0x0100); // volume 1.0
            m.write(new byte[10]);
            for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) m.writeInt(v); // unity matrix
            m.write(new byte[24]);
            m.writeInt(1); // next track id

            ByteArrayOutputStream moov = new ByteArrayOutputStream();
            box(new DataOutputStream(moov), "mvhd", mvhd.toByteArray());

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            box(d, "ftyp", ftyp.toByteArray());
            box(d, "moov", moov.toByteArray());
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void box(DataOutputStream d, String type, byte[] data) throws IOException {
        d.writeInt(8 + data.length);
        d.write(type.getBytes(StandardCharsets.US_ASCII));
        d.write(data);
    }
}
