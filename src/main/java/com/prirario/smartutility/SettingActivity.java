/*
 * Shows the company, branch and four server addresses held in RBS's static fields, and lets the
 * user edit them. onCreate inflates the layout, fills the fields from RBS, hides the server rows
 * and wires three buttons. Admin reveals the server rows. Next copies the trimmed text back into
 * RBS, saves it through RBS.Update_PropertyFile_Setting and returns to SmartUtilityActivity. Back
 * returns without copying anything.
 */
package com.prirario.smartutility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prirario.smartutility.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {

    /**
     * Assigned first in onCreate; bindWidgets and setWidgetsListener both use it, so they must run
     * after the inflate.
     */
    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindWidgets();
        setWidgetsListener();
    }

    private void bindWidgets(){
        binding.editTextCompany.setText(RBS.COMPANY);
        binding.editTextBranch.setText(RBS.BRANCH);
        binding.editTextServer1.setText(RBS.URL);
        binding.editTextServer2.setText(RBS.URL2);
        binding.editTextServer3.setText(RBS.URL3);
        binding.editTextServer4.setText(RBS.URL4);

        // Only buttonAdmin makes these rows visible, and nothing on this screen hides them again.
        Show_Server(View.GONE);
    }

    /**
     * Applies one visibility to all four server rows, so they are always shown or hidden together.
     */
    private void Show_Server(int visibility){
        binding.tableRowServer1.setVisibility(visibility);
        binding.tableRowServer2.setVisibility(visibility);
        binding.tableRowServer3.setVisibility(visibility);
        binding.tableRowServer4.setVisibility(visibility);
    }

    private void setWidgetsListener(){
        binding.buttonAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Server(View.VISIBLE);
            }
        });

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("BB", "Save Setting");

                // Trimming keeps leading and trailing spaces out of RBS and out of what the next
                // call saves.
                RBS.COMPANY = binding.editTextCompany.getText().toString().trim();
                RBS.BRANCH = binding.editTextBranch.getText().toString().trim();
                RBS.URL = binding.editTextServer1.getText().toString().trim();
                RBS.URL2 = binding.editTextServer2.getText().toString().trim();
                RBS.URL3 = binding.editTextServer3.getText().toString().trim();
                RBS.URL4 = binding.editTextServer4.getText().toString().trim();
                // Runs after all six assignments so that the values being saved are the edited
                // ones.
                RBS.Update_PropertyFile_Setting();

                Open_Main();
            }
        });

        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Open_Main();
            }
        });
    }

    private void Open_Main(){
        Intent i = new Intent(SettingActivity.this, SmartUtilityActivity.class);
        startActivity(i);
        // Finishing removes this screen from the back stack; after Next or Back only the main
        // screen remains.
        finish();
    }
}
