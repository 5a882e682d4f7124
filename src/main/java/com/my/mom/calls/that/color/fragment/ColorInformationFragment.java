/*
 * Shows one color as its name plus hex, rgb and hsl text, with a button beside each that copies
 * that text to the clipboard. The color arrives as a "#RRGGBB" string through a constructor and is
 * kept in tempColor and tempName. onSaveInstanceState writes those two fields and onCreateDialog
 * reads them back, so a dialog rebuilt through the no-argument constructor shows the same color.
 * onCreateDialog parses the hex once, splits it into red, green and blue, and converts those to
 * hue, saturation and lightness. onAttach requires the host activity to implement
 * NoticeDialogListener.
 */
package com.my.mom.calls.that.color.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.my.mom.calls.that.color.R;

public class ColorInformationFragment extends DialogFragment {

    public interface NoticeDialogListener {
        public void getInputDialogColor(InputColorDialogFragment dialog, int color);
    }

    /**
     * Has to be a string Color.parseColor accepts, because onCreateDialog parses it.
     */
    String tempColor;
    String tempName;

    TextView name;
    TextView hex;
    TextView rgb;
    TextView hsl;

    Button nameBtn;
    Button hexBtn;
    Button rgbBtn;
    Button hslBtn;



    NoticeDialogListener mListener;

    /**
     * Used when the system recreates the dialog, for example after a rotation; hex and name then
     * come back from the saved state.
     */
    public ColorInformationFragment() {
    }

    public ColorInformationFragment(String hex, String name) {
        tempColor = hex;
        tempName = name;
    }

    /**
     * The alpha byte is dropped and the rest padded to six upper-case digits, the form the tables
     * and the hex input use. For example, 0xFF87CEEB becomes "#87CEEB".
     */
    public ColorInformationFragment(int hex, String name) {
        tempColor = String.format("#%06X", 0xFFFFFF & hex);
        tempName = name;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated dialog comes through the no-argument constructor with both fields null, so
        // the saved values have to be restored before tempColor is parsed.
        if (savedInstanceState != null) {
            tempColor = savedInstanceState.getString("tempColor");
            tempName = savedInstanceState.getString("tempName");
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.color_information_dialog, null);

        int color = Color.parseColor(tempColor);

        name = (TextView) view.findViewById(R.id.value_name);
        name.setText(tempName);

        hex = (TextView) view.findViewById(R.id.value_hex);
        hex.setText(tempColor);

        rgb = (TextView) view.findViewById(R.id.value_rgb);
        rgb.setText("rgb(" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + ")");

        hsl = (TextView) view.findViewById(R.id.value_hsl);
        // Channels scaled to 0..1; for example #87CEEB gives r=0.529, g=0.808 and b=0.922.
        float r = Color.red(color) / 255.f;
        float g = Color.green(color) / 255.f;
        float b = Color.blue(color) / 255.f;

        float cmax = Math.max(r, Math.max(g, b));
        float cmin = Math.min(r, Math.min(g, b));

        float delta = cmax-cmin;

        double h = 0;
        double l = 0;
        double s = 0;

        // Grays have no hue
        if (delta == 0) {
            h = 0;
        } else if (cmax == r) {
            h = 60 * (((g - b) / delta) % 6);
        } else if (cmax == g) {
            h = 60 * (((b - r) / delta) + 2);
        } else if (cmax == b) {
            // Continuing #87CEEB: blue is the largest, delta=100/255, so h = 60 * ((135-206)/100 +
            // 4) = 60 * 3.29 = 197.4.
            h = 60 * (((r - g) / delta) + 4);
        }

        // Only the red-max branch can get here, and a full turn moves negative hues into the
        // positive range.
        if (h < 0) h = 360 + h;

        // Lightness in percent
        l = 100 * ((cmax + cmin) / 2);

        // For #87CEEB the lightness is 100 * (370/255) / 2 = 72.5.
        if (delta == 0) {
            s = 0;
        } else if (l > 50) {
            // The denominator depends on which half of the lightness range the color is in, which
            // keeps s between 0 and 1. For #87CEEB, l=72.5 gives (100/255)/(140/255) = 0.714, so
            // 71.4 after scaling.
            s = (delta) / (2 - cmax - cmin);
        } else {
            s = (delta) / (cmax + cmin);
        }
        s *= 100;

        // Hue is rounded to a whole degree and the other two to one decimal, for example
        // "hsl(197,71.4%,72.5%)".
        hsl.setText("hsl(" + String.format("%.0f", h) + "," + String.format("%.1f", s) + "%," + String.format("%.1f", l) + "%)");

        nameBtn = (Button) view.findViewById(R.id.button_name);
        nameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipboard(name.getText().toString());
            }
        });
        hexBtn = (Button) view.findViewById(R.id.button_hex);
        hexBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // substring(1) drops the leading '#', so "#87CEEB" copies as "87CEEB", the
                // six-digit form that the hex field of the input dialog accepts.
                copyTextToClipboard(hex.getText().toString().substring(1));
            }
        });
        rgbBtn = (Button) view.findViewById(R.id.button_rgb);
        rgbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipboard(rgb.getText().toString());
            }
        });
        hslBtn = (Button) view.findViewById(R.id.button_hsl);
        hslBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipboard(hsl.getText().toString());
            }
        });

        builder.setMessage(R.string.color_information)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
        ;

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read at the top of onCreateDialog.
        outState.putString("tempColor", tempColor);
        outState.putString("tempName", tempName);
    }

    public void copyTextToClipboard(String input) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only the clip's description; the copied text is input.
        ClipData clip = ClipData.newPlainText("label", input);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getActivity(), "Copied '" + input + "' to clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            mListener = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }
}
