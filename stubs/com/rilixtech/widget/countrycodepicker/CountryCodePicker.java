// Stand-in for com.github.joielechong:countrycodepicker (com.rilixtech.widget.countrycodepicker.CountryCodePicker),
// which no registry here serves. A small working view: it holds a country calling code (default from the
// device's system locale, "1" when the locale's country is not in its table), shows it as "+code", lets the user
// pick another from a list on tap, and joins it with the registered number field.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    private static final String[][] COUNTRIES = {
            {"IN", "India", "91"}, {"US", "United States", "1"}, {"GB", "United Kingdom", "44"},
            {"PK", "Pakistan", "92"}, {"BD", "Bangladesh", "880"}, {"ID", "Indonesia", "62"},
            {"BR", "Brazil", "55"}, {"MX", "Mexico", "52"}, {"DE", "Germany", "49"},
            {"FR", "France", "33"}, {"ES", "Spain", "34"}, {"IT", "Italy", "39"},
            {"TR", "Turkey", "90"}, {"RU", "Russia", "7"}, {"NG", "Nigeria", "234"},
            {"EG", "Egypt", "20"}, {"SA", "Saudi Arabia", "966"}, {"AE", "United Arab Emirates", "971"},
            {"ZA", "South Africa", "27"}, {"PH", "Philippines", "63"}, {"JP", "Japan", "81"}};

    private String code = "1";
    private TextView phoneField;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the system locale: the app's own locale is set to a bare language before its layouts inflate
        String country = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(country)) code = c[2];
        }
        setText("+" + code + " \u25BE");
        setOnClickListener(v -> {
            String[] names = new String[COUNTRIES.length];
            for (int i = 0; i < names.length; i++) names[i] = COUNTRIES[i][1] + " (+" + COUNTRIES[i][2] + ")";
            new AlertDialog.Builder(getContext())
                    .setItems(names, (d, which) -> setCountryForPhoneCode(Integer.parseInt(COUNTRIES[which][2])))
                    .show();
        });
    }

    private void setCountryForPhoneCode(int phoneCode) {
        code = String.valueOf(phoneCode);
        setText("+" + code + " \u25BE");
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneField = textView;
    }

    /** "+" + the country code + the digits of the registered number field. */
    public String getFullNumberWithPlus() {
        String number = phoneField == null ? "" : phoneField.getText().toString().replaceAll("[^0-9]", "");
        return "+" + code + number;
    }
}
