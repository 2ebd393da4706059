package app.screens;

import alsamman.hwexpert_en.R;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The HWEXPERT database of symptoms. It is built from res/raw/symptoms.tsv (hardware key, symptom,
 * cause and solution, one row a line) the first time it is opened, so deleting it makes the next
 * start rebuild it.
 */
public class SymptomDatabase extends SQLiteOpenHelper {
    private final Context context;

    public SymptomDatabase(Context context) {
        // This is version 1 with an empty onUpgrade, so rows come from the data file only when no
        // database file exists.
        super(context, "HWEXPERT", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Cause and solution share the one solution column.
        db.execSQL("CREATE TABLE symptoms (hardware TEXT, symptom TEXT, solution TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.symptoms), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line needs three tab fields. Split drops trailing empty ones, so an empty line
                // throws at the index. Extra fields are ignored.
                String[] fields = line.split("\t");
                ContentValues row = new ContentValues();
                row.put("hardware", fields[0]);
                row.put("symptom", fields[1]);
                row.put("solution", fields[2]);
                db.insert("symptoms", null, row);
            }
        } catch (IOException e) {
            // The helper runs onCreate in a transaction, so a failed read leaves no table and the
            // next open builds it again.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The symptoms of one hardware key, in the data file's order: column 0 the symptom, 1 its cause and solution. */
    public static Cursor query(String hardwareTag) {
        // This needs AppState.symptomDatabase set, as MainActivity.onCreate does. Ordering by
        // rowid keeps the insertion order, which is the file order.
        return AppState.symptomDatabase.getReadableDatabase().query("symptoms", new String[]{"symptom", "solution"},
                "hardware = ?", new String[]{hardwareTag}, null, null, "rowid");
    }
}
