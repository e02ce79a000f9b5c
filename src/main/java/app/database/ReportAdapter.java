/*
 * One class serves as mapper, decoder and device-type resolver, with ten preset instances that
 * differ only by kind. apply covers database and encoding steps: listing attached databases,
 * checking integrity, querying transport contexts that have events, throwing a lock-timeout
 * exception, joining blob rows, and encoding a CrashlyticsReport to a string and then UTF-8 bytes.
 * decode reads a whole report, or a thread object that requires name, importance and frames, or
 * otherwise falls back to ReportCodec.readFallback. deviceType reads package manager features from
 * a Context and does not use kind.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import i.Texts;
import i5.ReportCodec;
import h5.FrameList;
import l5.Codecs;
import m.Mapper;
import n2.Filter;
import n2.Logger;
import q6.DeviceInfo;
import s5.JsonFields;
import u2.SqliteStore;
import y0.SupportDatabase;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

public final class ReportAdapter implements Mapper, SqliteStore.Handler, DeviceInfo.Resolver,
        ReportCodec.Decoder, Filter {
    public static final ReportAdapter TRANSACTION_BEGIN = new ReportAdapter(0);
    public static final ReportAdapter TRANSACTION_END = new ReportAdapter(1);
    public static final ReportAdapter TRANSPORT_CONTEXTS_QUERY = new ReportAdapter(2);
    public static final ReportAdapter TIMEOUT_ERROR = new ReportAdapter(3);
    public static final ReportAdapter BLOB_CONCAT = new ReportAdapter(4);
    public static final ReportAdapter REPORT_BYTES = new ReportAdapter(5);
    public static final ReportAdapter JSON_REPORT = new ReportAdapter(6);
    public static final ReportAdapter JSON_FRAME = new ReportAdapter(7);
    public static final ReportAdapter FRAME_LIST_ADAPTER = new ReportAdapter(8);
    public static final ReportAdapter FALLBACK_ADAPTER = new ReportAdapter(9);
    /**
     * Picks the branch in apply and in decode. Kinds 5 to 9 all reach the default encoding branch
     * of apply, and every kind other than 6 and 7 reaches the fallback in decode.
     */
    public final int kind;

    public ReportAdapter(int kind) {
        this.kind = kind;
    }

    @Override // m.Mapper
    public final Object apply(Object item) {
        switch (this.kind) {
            case 0:
                return ((SupportDatabase) item).getAttachedDbs();
            case 1:
                return ((SupportDatabase) item).isDatabaseIntegrityOk();
            case 2: {
                Logger logger = SqliteStore.LOGGER;
                return SqliteStore.withCursor(((SQLiteDatabase) item).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                        TransportContextMapper.ROW_MAPPER);
            }
            case 3: {
                Logger logger = SqliteStore.LOGGER;
                // Always throws. item must be the underlying Throwable, which becomes the cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) item);
            }
            case 4: {
                Cursor cursor2 = (Cursor) item;
                Logger logger = SqliteStore.LOGGER;
                ArrayList<byte[]> blobs = new ArrayList<>();
                int size = 0;
                // The first pass reads column 0 of each row and adds up the lengths; the second
                // pass copies the blobs end to end. For example, blobs of 3 and 2 bytes give a
                // 5-byte array, with the second blob starting at offset 3.
                while (cursor2.moveToNext()) {
                    byte[] blob = cursor2.getBlob(0);
                    blobs.add(blob);
                    size += blob.length;
                }
                // With no rows, size stays 0 and an empty array is returned.
                byte[] joined = new byte[size];
                int offset = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] part = blobs.get(i);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            }
            default:
                // Any kind not listed above, including 5 to 9, expects a CrashlyticsReport here.
                return Codecs.REPORT.encode((CrashlyticsReport) item).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override // i5.ReportCodec.Decoder
    public final Object decode(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 6:
                return ReportCodec.readReport(jsonReader);
            case 7:
                JsonFields jsonFields = ReportCodec.FIELDS;
                jsonReader.beginObject();
                String threadName = null;
                Integer importance = null;
                FrameList frames = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // Unknown names are skipped, so extra fields do not stop parsing. If a name
                    // repeats, its last value is kept.
                    switch (name) {
                        case "frames":
                            frames = ReportCodec.readFrames(jsonReader, FRAME_LIST_ADAPTER);
                            break;
                        case "name":
                            threadName = jsonReader.nextString();
                            Objects.requireNonNull(threadName, "Null name");
                            break;
                        case "importance":
                            importance = Integer.valueOf(jsonReader.nextInt());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Each field that is still absent adds its own name to the message, so the
                // exception lists every missing field at once.
                String missing = threadName == null ? " name" : "";
                if (importance == null) {
                    missing = Texts.concat(missing, " importance");
                }
                if (frames == null) {
                    missing = Texts.concat(missing, " frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Texts.concat("Missing required properties:", missing));
                }
                return new com.google.firebase.crashlytics.internal.model.q_2(threadName, importance, frames, null);
            default:
                return ReportCodec.readFallback(jsonReader);
        }
    }

    @Override // q6.DeviceInfo.Resolver
    public final String deviceType(Object obj) {
        Context context = (Context) obj;
        // The checks run in order and the first matching feature wins: television, then watch,
        // then automotive on API 23 or later, then embedded on API 26 or later. A device with none
        // of these gets an empty string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (Build.VERSION.SDK_INT >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return (Build.VERSION.SDK_INT < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }
}
