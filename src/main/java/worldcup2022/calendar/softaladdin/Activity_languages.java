/*
 * Lets the user pick English or Spanish and returns the choice to the caller. The incoming
 * language extra preselects a button, the group listener turns the checked child's position into a
 * language string in value, and onKeyDown sends value back and finishes.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Activity_languages extends Activity
{

	RadioButton radioEnglish, radioSpanish;
	RadioGroup group;
	/**
	 * Starts as the incoming extra, so it is returned unchanged when no button is toggled, and
	 * stays null without extras.
	 */
	String value;
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_languages);

		// Custom font from assets
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");

		radioEnglish = (RadioButton) findViewById(R.id.radioEnglish);
		radioSpanish = (RadioButton) findViewById(R.id.radioSpanish);

		radioEnglish.setTypeface(font);
		radioSpanish.setTypeface(font);

		// Get the Intent				
		Bundle extras = getIntent().getExtras();  

		// Extras for Languages
		if (extras != null)
		{             
			value = extras.getString("language");  

			if(value.equals("english"))
			{
				// Preselect the current language
				radioEnglish.setChecked(true);  
			}

			else if(value.equals("spanish"))
			{
				// Preselect the current language
				radioSpanish.setChecked(true);  
			}

		}

		group=(RadioGroup)findViewById(R.id.radioLanguages);

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override  
			public void onCheckedChanged(RadioGroup group, int checkedId)  
			{  
				View radioLanguageButton = group.findViewById(checkedId);  
				// Depends on child order in the radio group: position 0 means english and 1 means
				// spanish; any other position leaves value unchanged.
				index = group.indexOfChild(radioLanguageButton);  

				if (index == 0)
				{
					value = "english"; 
				}

				if (index == 1)
				{
					value = "spanish"; 
				}

			}    
		});

	}  

	// Return the selected language to the calling activity on any key press
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Put Language
		Intent intent = new Intent();
		intent.putExtra("language", value);
		// Callers read the language extra after receiving result code 1.
		setResult(1, intent);
		finish();
		return super.onKeyDown(keyCode, event);
	}
}
