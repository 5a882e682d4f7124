/*
 * Asks the user for a color in one of three forms, hex, RGB or HSL, and returns it to the host
 * activity as an opaque ARGB int. The radio buttons call changeColorInput, which stores the mode
 * in selected and shows only the matching layout; selected starts at 0, the hex mode. The OK
 * button's click handler is replaced once the dialog is shown. On each press it checks the fields
 * of the current mode, marks bad ones with errors and keeps the dialog open. When the input is
 * valid it builds the color, passes it to the host's getInputDialogColor and dismisses. onAttach
 * casts the host activity to NoticeDialogListener. The two convertValues methods rescale the three
 * RGB fields between 0..255 and 0..100.
 */
package com.my.mom.calls.that.color.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.my.mom.calls.that.color.R;

public class InputColorDialogFragment extends DialogFragment {

    public interface NoticeDialogListener {
        public void getInputDialogColor(InputColorDialogFragment dialog, int color);
    }

    /**
     * 0 is hex, 1 is RGB and 2 is HSL; changeColorInput is the only method that changes it, and
     * the OK handler reads it to pick which fields to check and convert.
     */
    int selected = 0;

    RadioGroup radios;
    RadioButton radio_hex;
    RadioButton radio_rgb;
    RadioButton radio_hsl;

    RelativeLayout layout_hex;
    RelativeLayout layout_rgb;
    RelativeLayout layout_hsl;

    EditText input_hex;
    EditText input_rgb_red;
    EditText input_rgb_green;
    EditText input_rgb_blue;

    EditText input_hsl_h;
    EditText input_hsl_s;
    EditText input_hsl_l;

    NoticeDialogListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.input_color_dialog, null);

        builder.setMessage(R.string.input_a_color)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null);

        // The dialog is created here rather than returned from the builder so that the show
        // listener can reach its buttons. getButton returns a button only once the dialog is
        // shown, which is why the OK button is looked up in onShow.
        final AlertDialog d = builder.create();
        // Opens the soft keyboard as soon as the dialog appears.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        d.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // Validate before closing, so the dialog stays open on bad input
                Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
                // Replacing the button's click listener removes the automatic close, so the dialog
                // closes only through the dismiss call after a valid input.
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The -1 starting values act as markers: a field that fails to parse keeps
                        // -1, which fails the range check below, so an empty or non-numeric field
                        // also gets an error message.
                        int r=-1; int g=-1; int b=-1;
                        int h=-1;
                        double s=-1; double l=-1;

                        boolean valid = true;
                        // These limits and messages apply to RGB; the HSL branch replaces them
                        // with its own.
                        String max = "255";
                        String between = "0 and 255";

                        // Only the fields of the visible mode are checked, and text left in the
                        // hidden modes is ignored.
                        if (selected == 0) {
                            String hex_input = input_hex.getText().toString();
                            // matches must cover the whole string, so "87ceeb" passes while
                            // "#87CEEB" or "87CEE" fail. A '#' is not expected because the
                            // conversion below adds "#FF" itself.
                            if (!hex_input.matches("[0-9a-fA-F]{6}")) {
                                input_hex.setError("Hex value must be 6 characters from 0-F");
                                input_hex.requestFocus();
                                valid = false;
                            }
                        }
                        else if (selected == 1) {
                            if (selected == 2) {
                                max = "100";
                                between = "0% and 100%";
                            }

                            try {
                                r = Integer.parseInt(input_rgb_red.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }
                            try {
                                g = Integer.parseInt(input_rgb_green.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }
                            try {
                                b = Integer.parseInt(input_rgb_blue.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }

                            // The checks run blue, green, red, and each failing one takes focus,
                            // so when several fields are bad, focus ends on the first bad one in
                            // red, green, blue order.
                            if (b > Integer.parseInt(max) || b < 0) {
                                input_rgb_blue.setError("Blue value must be between " + between);
                                input_rgb_blue.requestFocus();
                                valid = false;
                            }
                            if (g > Integer.parseInt(max) || g < 0) {
                                input_rgb_green.setError("Green value must be between " + between);
                                input_rgb_green.requestFocus();
                                valid = false;
                            }
                            if (r > Integer.parseInt(max) || r < 0) {
                                input_rgb_red.setError("Red value must be between " + between);
                                input_rgb_red.requestFocus();
                                valid = false;
                            }
                        }
                        else if (selected == 2) {
                            between = "0 and 360";
                            max = "360";
                            String max2 = "100";
                            String between2 = "0 and 100";
                            try {
                                // Hue must parse as a whole number, while saturation and lightness
                                // are parsed as doubles, so values such as 71.4 are accepted.
                                h = Integer.parseInt(input_hsl_h.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }
                            try {
                                s = Double.parseDouble(input_hsl_s.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }
                            try {
                                l = Double.parseDouble(input_hsl_l.getText().toString());
                            } catch (NumberFormatException e) {
                                valid = false;
                            }
                            // As in the RGB branch, the checks run in reverse order, so focus ends
                            // on the first bad field among hue, saturation and lightness.
                            if (l > Integer.parseInt(max2) || l < 0) {
                                input_hsl_l.setError("Lightness must be between " + between2);
                                input_hsl_l.requestFocus();
                                valid = false;
                            }
                            if (s > Integer.parseInt(max2) || s < 0) {
                                input_hsl_s.setError("Saturation must be between " + between2);
                                input_hsl_s.requestFocus();
                                valid = false;
                            }
                            if (h > Integer.parseInt(max) || h < 0) {
                                input_hsl_h.setError("Hue must be between " + between);
                                input_hsl_h.requestFocus();
                                valid = false;
                            }
                        }

                        if (valid) {
                            int color = -1;
                            if (selected == 0) {
                                // The "#FF" prefix makes the color fully opaque; for example
                                // "87ceeb" becomes 0xFF87CEEB.
                                color = Color.parseColor("#FF" + input_hex.getText().toString());
                            } else if (selected == 1) {
                                // %02X writes each channel as two upper-case hex digits, and the
                                // range checks keep each one within 0..255. For example r=135,
                                // g=206, b=235 gives "#FF87CEEB".
                                String rgb_input_color = String.format("#FF%02X%02X%02X",r,g,b);
                                color = Color.parseColor(rgb_input_color);
                            } else if (selected == 2) {
                                // HSL to RGB conversion
                                float sector =  h/60f;
                                // Saturation and lightness go from percent to 0..1. sector counts
                                // the hue in 60-degree sectors, from 0 up to 6; 6 (hue 360) is hue
                                // 0 and falls in the last sector.
                                double saturation = (s/100);
                                // For example h=197, s=71.4, l=72.5 gives sector=3.283,
                                // saturation=0.714 and lightness=0.725, which ends as #87CFEB
                                // below, one step away from #87CEEB because the hue was rounded to
                                // 197.
                                double lightness = (l/100);

                                // x is the middle channel's share of the chroma.
                                // For example, h=120, s=100, l=50 gives sector=2, chroma=1 and x=0.
                                double chroma = (1-Math.abs((2*lightness) - 1))*saturation;
                                // Chroma is the spread between the largest and smallest channel.
                                // Continuing the example, chroma = (1 - |1.45 - 1|) * 0.714 =
                                // 0.393. sectorMod2 = 1.283, so x = 0.393 * (1 - 0.283) = 0.281.
                                float sectorMod2 = (sector%2);
                                double x = chroma * (1 - Math.abs(sectorMod2 - 1));

                                double r_1 = -1;
                                double g_1 = -1;
                                double b_1 = -1;

                                // The sector decides which channel gets chroma, which gets x and
                                // which gets 0. The example's sector 3.283 gives r=0, g=0.281,
                                // b=0.393.
                                if (sector >= 0 && sector < 1) {
                                    r_1 = chroma;
                                    g_1 = x;
                                    b_1 = 0;
                                } else if (sector >= 1 && sector < 2) {
                                    r_1 = x;
                                    g_1 = chroma;
                                    b_1 = 0;
                                } else if (sector >= 2 && sector < 3) {
                                    r_1 = 0;
                                    g_1 = chroma;
                                    b_1 = x;
                                } else if (sector >= 3 && sector < 4) {
                                    r_1 = 0;
                                    g_1 = x;
                                    b_1 = chroma;
                                } else if (sector >= 4 && sector < 5) {
                                    r_1 = x;
                                    g_1 = 0;
                                    b_1 = chroma;
                                } else if (sector >= 5 && sector <= 6) {
                                    r_1 = chroma;
                                    g_1 = 0;
                                    b_1 = x;
                                }

                                // m raises all three channels so that the midpoint of the largest
                                // and smallest equals the lightness. In the example m=0.529,
                                // giving 0.529, 0.810 and 0.921, or 135, 207 and 235 after scaling
                                // and rounding.
                                double m = lightness - (.5 * chroma);
                                r_1 = r_1 + m;
                                g_1 = g_1 + m;
                                b_1 = b_1 + m;

                                r_1 *= 255;
                                g_1 *= 255;
                                b_1 = b_1 * 255;

                                // Math.round on a double returns a long, which %02X formats the
                                // same way as an int.
                                String hsl_input_color = String.format("#FF%02X%02X%02X", Math.round(r_1), Math.round(g_1), Math.round(b_1));
                                color = Color.parseColor(hsl_input_color);
                            }
                            // The host gets the color before the dialog closes.
                            mListener.getInputDialogColor(InputColorDialogFragment.this, color);
                            dismiss();
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });

        layout_hex = (RelativeLayout) view.findViewById(R.id.layout_hex);
        layout_rgb = (RelativeLayout) view.findViewById(R.id.layout_rgb);
        layout_hsl = (RelativeLayout) view.findViewById(R.id.layout_hsl);

        input_hex = (EditText) view.findViewById(R.id.input_hex);
        input_rgb_red = (EditText) view.findViewById(R.id.input_rgb_red);
        input_rgb_green = (EditText) view.findViewById(R.id.input_rgb_green);
        input_rgb_blue = (EditText) view.findViewById(R.id.input_rgb_blue);
        input_hsl_h = (EditText) view.findViewById(R.id.input_hsl_h);
        input_hsl_s = (EditText) view.findViewById(R.id.input_hsl_s);
        input_hsl_l = (EditText) view.findViewById(R.id.input_hsl_l);

        radio_hex = (RadioButton) view.findViewById(R.id.radio_hex);
        radio_hex.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                changeColorInput(0);
            }
        });

        radio_rgb = (RadioButton) view.findViewById(R.id.radio_rgb);
        radio_rgb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                changeColorInput(1);
            }
        });

        radio_hsl = (RadioButton) view.findViewById(R.id.radio_hsl);
        radio_hsl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                changeColorInput(2);
            }
        });

        return d;
    }

    /**
     * Values typed into the hidden modes stay in their fields. An argument outside 0..2 still
     * changes selected but leaves every layout as it was.
     */
    public void changeColorInput(int i) {
        selected = i;
        switch (i) {
            case 0: {
                layout_hex.setVisibility(View.VISIBLE);
                layout_rgb.setVisibility(View.GONE);
                layout_hsl.setVisibility(View.GONE);
                input_hex.requestFocus();
                break;
            }
            case 1: {
                layout_hex.setVisibility(View.GONE);
                layout_rgb.setVisibility(View.VISIBLE);
                layout_hsl.setVisibility(View.GONE);
                input_rgb_red.requestFocus();
                break;
            }
            case 2: {
                layout_hex.setVisibility(View.GONE);
                layout_rgb.setVisibility(View.GONE);
                layout_hsl.setVisibility(View.VISIBLE);
                input_hsl_h.requestFocus();
                break;
            }
        }
    }

    /**
     * Integer division rounds down; for example 255 becomes 100 and 128 becomes 50. A field that
     * does not parse is left unchanged.
     */
    public void convertValuesToPercent() {
        int r;
        try {
            r = (int) (Integer.parseInt(input_rgb_red.getText().toString()) + 0.5);
            input_rgb_red.setText(String.valueOf((r * 100)/255));
        } catch (NumberFormatException e) {

        }
        int g;
        try {
            g = (int) (Integer.parseInt(input_rgb_green.getText().toString()) + 0.5);
            input_rgb_green.setText(String.valueOf((g * 100)/255));
        } catch (NumberFormatException e) {

        }
        int b;
        try {
            b = (int) (Integer.parseInt(input_rgb_blue.getText().toString()) + 0.5);
            input_rgb_blue.setText(String.valueOf((b * 100)/255));
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Integer division rounds down here too; for example 100 becomes 255 and 50 becomes 127.
     */
    public void convertValuesToRGB() {
        // Take a value, divide by 100, multiple by 255
        int r;
        try {
            r = (int) (Integer.parseInt(input_rgb_red.getText().toString()) + 0.5);
            input_rgb_red.setText(String.valueOf((r * 255)/100));
        } catch (NumberFormatException e) {

        }
        int g;
        try {
            g = (int) (Integer.parseInt(input_rgb_green.getText().toString()) + 0.5);
            input_rgb_green.setText(String.valueOf((g * 255)/100));
        } catch (NumberFormatException e) {

        }
        int b;
        try {
            b = (int) (Integer.parseInt(input_rgb_blue.getText().toString()) + 0.5);
            input_rgb_blue.setText(String.valueOf((b * 255)/100));
        } catch (NumberFormatException e) {

        }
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
