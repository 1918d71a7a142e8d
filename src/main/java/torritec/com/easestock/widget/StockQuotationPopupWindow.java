/*
 * Builds the popup content in code from a StockQuotationListVO: a white vertical panel of rows,
 * each with two equal-width cells. Each cell shows a grey label and a value coloured from the
 * item. Tapping the panel calls dismiss.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.VO.StockQuotationItemVO;
import torritec.com.easestock.VO.StockQuotationListVO;

/**
 * Drop-down under the stock header listing the full quotation, two items a row, each value in
 * the colour the server gives. A tap anywhere closes it.
 */
public class StockQuotationPopupWindow extends PopupWindow {

	public StockQuotationPopupWindow(Activity activity, StockQuotationListVO quotation) {
		super(activity);
		// 10 dp in pixels; each row gets half of it above and below.
		int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);
		content.setBackgroundColor(Color.WHITE);
		List<StockQuotationItemVO> items = quotation.getQuotationList();
		LinearLayout row = null;
		// A null list leaves the panel empty.
		for (int i = 0; items != null && i < items.size(); i++) {
			// A new row starts at every even index, so items 0 and 1 share a row and 2 and 3 the
			// next; index 0 always creates row before addView uses it.
			if (i % 2 == 0) {
				row = new LinearLayout(activity);
				row.setPadding(0, padding / 2, 0, padding / 2);
				content.addView(row);
			}
			// A width of 0 with weight 1 gives each cell half of the row.
			row.addView(cell(activity, items.get(i)),
					new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// With an odd count the last row has one cell. An empty spacer of weight 1 keeps that cell
		// at half width: with 5 items, the third row gets the spacer.
		if (row != null && row.getChildCount() == 1) {
			row.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1));
		}
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable lets a tap outside the popup or the back key close
		// it.
		setFocusable(true);
		setOutsideTouchable(true);
		// A background drawable is set because older platforms dismiss on outside touches only
		// when the popup has one.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	private static View cell(Activity activity, StockQuotationItemVO item) {
		LinearLayout cell = new LinearLayout(activity);
		TextView text = new TextView(activity);
		text.setText(item.getText());
		text.setTextColor(Color.GRAY);
		TextView value = new TextView(activity);
		value.setText(item.getValue());
		// Adds 12 pixels (not dp) of space between the label and the value.
		value.setPadding(value.getPaddingLeft() + 12, 0, 0, 0);
		try {
			// A null or empty colour gives black. Color.parseColor throws IllegalArgumentException
			// on text it cannot read, and the catch below falls back to black.
			value.setTextColor(TextUtils.isEmpty(item.getColor()) ? Color.BLACK : Color.parseColor(item.getColor()));
		} catch (IllegalArgumentException e) {
			value.setTextColor(Color.BLACK);
		}
		cell.addView(text);
		cell.addView(value);
		return cell;
	}
}
