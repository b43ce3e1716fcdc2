/*
 * Sets up four wheels over the digits 0 to 9, with three rows each. A press on spin turns every
 * wheel to a random digit and shows the four digits, read back from the wheels, as one number.
 */
package veldedor.app.fourd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

import my4d.wheel.widget.ArrayWheelAdapter;
import my4d.wheel.widget.WheelView;

/**
 * Spin Me: four digit wheels that a spin turns to a random 4D number.
 */
public class GameSpinActivity extends Activity {
	static final String[] DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	final int[] wheelIds = { R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4 };
	WheelView[] wheels = new WheelView[wheelIds.length];
	TextView spin_number;
	Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_spin_layout);
		spin_number = (TextView) findViewById(R.id.spin_number);
		for (int i = 0; i < wheelIds.length; i++) {
			wheels[i] = (WheelView) findViewById(wheelIds[i]);
			ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, DIGITS);
			adapter.setItemResource(R.layout.pass_wheel_text_item);
			wheels[i].setVisibleItems(3);
			wheels[i].setViewAdapter(adapter);
		}
		((Button) findViewById(R.id.spin)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder number = new StringBuilder();
				for (WheelView wheel : wheels) {
					// setCurrentItem does nothing when the draw equals the current item, so the
					// digit is read back through getCurrentItem and still matches the wheel.
					// nextInt(10) gives 0..9, which covers every index of DIGITS.
					wheel.setCurrentItem(random.nextInt(DIGITS.length));
					number.append(DIGITS[wheel.getCurrentItem()]);
				}
				spin_number.setText(number);
			}
		});
	}
}
