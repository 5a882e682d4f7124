/*
 * Builds the list of colors shown in one ListView, choosing its source by whether the launching
 * intent carries any extras. With extras it loads the string list stored by TinyDB under
 * "similar_colors" and shows it through SimilarColorAdapter. Without extras it copies every row
 * that SavedColors.getAll returns into one pipe-joined string per row and shows the list through
 * SavedColorAdapter. showColorInformation opens a ColorInformationFragment for one color; this
 * activity implements that fragment's listener interface, so the cast in the fragment's onAttach
 * succeeds. The up/home menu item finishes the activity.
 */
package com.my.mom.calls.that.color.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.my.mom.calls.that.color.R;
import com.my.mom.calls.that.color.SavedColorAdapter;
import com.my.mom.calls.that.color.SavedColors;
import com.my.mom.calls.that.color.SimilarColorAdapter;
import com.my.mom.calls.that.color.TinyDB;
import com.my.mom.calls.that.color.fragment.ColorInformationFragment;
import com.my.mom.calls.that.color.fragment.InputColorDialogFragment;

import java.util.ArrayList;

public class ViewSavedActivity extends BaseActivity implements ColorInformationFragment.NoticeDialogListener {
    SavedColorAdapter adapter;
    Activity mActivity;
    private SavedColors db;
    private ListView list;
    Cursor cursor;
    Context context;

    private TinyDB tinydb;
    private SharedPreferences mPrefs;

    /**
     * Field separator for the strings built in onCreate; anything that splits those strings has to
     * use this same character.
     */
    String glue = "|";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a 32-bit window surface, so color swatches are drawn with 8 bits per channel.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.activity_view_saved);

        mActivity = this;
        mPrefs = mActivity.getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        list = (ListView)findViewById(R.id.color_list);

        // Only whether extras exist is tested; none of their values are read, and the
        // similar-color list comes from TinyDB instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tinydb = new TinyDB(getApplicationContext());
            ArrayList<String> colorlist = tinydb.getList("similar_colors");


            SimilarColorAdapter adapter = new SimilarColorAdapter(this, colorlist);

            list.setAdapter(adapter);
        }
        else {

            db = new SavedColors(getApplicationContext());
            Cursor c = db.getAll();

            // On an empty table moveToFirst returns false, so the loop is skipped and the adapter
            // gets an empty list.
            ArrayList<String> colorlist = new ArrayList<String>();

            // Each entry is name|type|red|green|blue
            if (c.moveToFirst()) {
                do {
                    // Columns are read by position, so this loop depends on the column order of
                    // the cursor that getAll returns.
                    String name = c.getString(0);
                    int type = c.getInt(1);
                    int red = c.getInt(2);
                    int green = c.getInt(3);
                    int blue = c.getInt(4);



                    // For example, a row ("Sky", 1, 135, 206, 235) becomes "Sky|1|135|206|235".
                    String object = name + glue + type + glue + red + glue + green + glue + blue;

                    colorlist.add(object);
                } while (c.moveToNext());
            }
            // Every value has been copied into colorlist by now, so the cursor and database can be
            // closed before the adapter is built.
            c.close();
            db.close();

            adapter = new SavedColorAdapter(this, colorlist);

            list.setAdapter(adapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void getInputDialogColor(InputColorDialogFragment dialog, int color) {

    }

    public void showColorInformation(int color, String name) {
        // The int constructor drops the alpha byte and formats the color as "#RRGGBB" before the
        // dialog is shown.
        ColorInformationFragment dialog = new ColorInformationFragment(color, name);
        dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");
    }
}
