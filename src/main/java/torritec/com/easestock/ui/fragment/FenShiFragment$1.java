/*
 * Move listener for the minutes chart whose three callbacks, for price level, percent level and
 * tip updates, all do nothing, so chart moves have no effect in the fragment.
 */
package torritec.com.easestock.ui.fragment;

import java.util.Map;

import torritec.com.easestock.widget.MinutesChart;

class FenShiFragment$1 implements MinutesChart.OnMinutesChartMoveListener
{
		final FenShiFragment fragment;

		FenShiFragment$1(FenShiFragment owner) {
				fragment = owner;
		}

		@Override
		public void onPriceLevelChanged(Map map, boolean needDrawTriangle) {
		}

		@Override
		public void onPercentLevelChanged(Map map, boolean needDrawTriangle) {
		}

		@Override
		public void onTipUpdate(Map map) {
		}
}
