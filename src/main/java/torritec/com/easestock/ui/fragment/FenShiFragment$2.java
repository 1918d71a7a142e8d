/*
 * Touch listener on the minutes chart that opens the K-line screen for the fragment's stock when
 * the finger lifts, passing along stockId and stockIsIndex. It is skipped when the fragment is
 * detached or its activity is finishing.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import torritec.com.easestock.ui.activity.KLineActivity;

class FenShiFragment$2 implements View.OnTouchListener
{
		final FenShiFragment fragment;

		FenShiFragment$2(FenShiFragment owner) {
				fragment = owner;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
				// Only lifting the finger opens KLineActivity, with kLineIndType "4" and
				// request code 1.
				if (event.getAction() == MotionEvent.ACTION_UP
						&& fragment.activity != null
						&& !fragment.activity.isFinishing() && fragment.isAdded()) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("stockId", fragment.stockId);
						bundle.putString("kLineIndType", "4");
						bundle.putInt("stockIsIndex", fragment.stockIsIndex);
						intent.putExtras(bundle);
						intent.setClass(fragment.activity, KLineActivity.class);
						fragment.getActivity()
								.startActivityForResult(intent, 1);
				}
				// Returning false leaves the event unconsumed, so the chart's own touch handling
				// still runs.
				return false;
		}
}
