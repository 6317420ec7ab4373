/*
 * Collects a name, address, gender, city and hobbies from a form and passes them as string extras
 * to Extra_Login_Activity. onCreate looks up the views, fills the city spinner from cityname and
 * attaches two listeners. Choosing a city shows it in a toast. The submit button reads every field
 * at click time, builds the intent and starts the next screen.
 */
package com.syvifen.statussaver.latestversion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Extra_DemoForm_Activity extends AppCompatActivity
{
    TextView address,city,gender,hobby;
    EditText edit_name,edit_address;
    TextView name;
    Button submit;
    Spinner spinner;
    /**
     * The spinner shows these six names in this order, so position 0 is the first entry and
     * getSelectedItem returns one of these strings.
     */
    String cityname[]={"surat","rajkot","ahmedabad","bhavnagar","vadodara","jamnagar"};
    RadioButton gender_selector;
    RadioGroup group_gender;
    CheckBox reading,singing,playing,writing;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_alert_dialog_activity);

        name=(TextView)findViewById(R.id.txt_address);
        address=(TextView)findViewById(R.id.txt_gender);
        gender=(TextView)findViewById(R.id.txt_gender);
        city=(TextView)findViewById(R.id.txt_city);
        hobby=(TextView)findViewById(R.id.txt_hobby);
        edit_name=(EditText)findViewById(R.id.edit_name);
        edit_address=(EditText)findViewById(R.id.edit_address);
        submit=(Button)findViewById(R.id.btn_submit);
        spinner=(Spinner)findViewById(R.id.spinner);
        group_gender=(RadioGroup)findViewById(R.id.select_gender);

        // The same layout resource serves both the closed spinner and its drop-down rows. With
        // this constructor, ArrayAdapter expects the root of that layout to be a TextView.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.extra_alerm_activity,cityname);

        adapter.setDropDownViewResource(R.layout.extra_alerm_activity);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The toast shows the chosen city's text. Spinner also reports its initial
                // selection this way, so the first city can be toasted when the screen opens.
                String txt=parent.getItemAtPosition(position).toString();
                Toast.makeText(Extra_DemoForm_Activity.this, txt, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  edit_nam=edit_name.getText().toString();
                String edit_add=edit_address.getText().toString();

                // getCheckedRadioButtonId returns -1 when no button is checked. findViewById(-1)
                // then gives null, and the gender goes over as an empty string.
                int selectId=group_gender.getCheckedRadioButtonId();
                gender_selector=(RadioButton)  findViewById(selectId);
                String sel_gen=gender_selector == null ? "" : gender_selector.getText().toString();
                // A spinner with a non-empty adapter selects position 0 by default, so this gives
                // the first city if the user never picked one.
                String city_sel=spinner.getSelectedItem().toString();
                Intent i=new Intent(getApplicationContext(),Extra_Login_Activity.class);

                i.putExtra("name",edit_nam);
                i.putExtra("address",edit_add);
                i.putExtra("gender",sel_gen);
                i.putExtra("city",city_sel);

                // Each hobby is added only when its box is checked, so the receiver finds no extra
                // for an unchecked one. With reading and playing ticked, only "read" and "play"
                // are sent, each holding that checkbox's label.
                reading=findViewById(R.id.check_reading);
                if(reading.isChecked())
                {
                    String txt=reading.getText().toString();
                    i.putExtra("read",txt);
                }
                writing=findViewById(R.id.check_writing);
                if(writing.isChecked())
                {
                    String txt=writing.getText().toString();
                    i.putExtra("write",txt);
                }
                singing=findViewById(R.id.check_singing);
                if(singing.isChecked())
                {
                    String txt=singing.getText().toString();
                    i.putExtra("sing",txt);
                }
                playing=findViewById(R.id.check_playing);
                if(playing.isChecked())
                {
                    String txt=playing.getText().toString();
                    i.putExtra("play",txt);
                }

                startActivity(i);
            }
        });
    }
}
