/*
 * Draws a grouped vertical bar chart. onPreDrawChart passes bar geometry to calculateBarsWidth and
 * calculatePositionOffset, defineRegions builds one touch rectangle per bar, and onDrawChart
 * paints the bars. Both per-bar passes walk each entry index and then each series. Each starts at
 * that entry's x minus drawingOffset and steps by barWidth, plus setSpacing between series, so the
 * regions line up with the drawn bars.
 */
package com.fenvaro.app.base.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import lib.chart.common.app.ui.chart.model.Bar;
import lib.chart.common.app.ui.chart.model.BarSet;
import lib.chart.common.app.ui.chart.model.ChartEntry;
import lib.chart.common.app.ui.chart.model.ChartSet;

import java.util.ArrayList;

/**
 * 普通柱状图
 */
public class BarChartView extends BaseBarChartView {

	public BarChartView(Context context) {
		super(context);
		setOrientation(Orientation.VERTICAL);

		setMandatoryBorderSpacing();
	}

	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(Orientation.VERTICAL);

		setMandatoryBorderSpacing();
	}

	@Override
	public void defineRegions(ArrayList<ArrayList<Region>> regions, ArrayList<ChartSet> series) {
		int seriesSize = series.size();
		// Requires at least one series. Every series must hold at least as many entries as the
		// first, because entry i is read from each series by index.
		int valueCount = series.get(0).size();
		float x;

		for (int i = 0; i < valueCount; i++) {
			x = series.get(0).getEntry(i).getX() - drawingOffset;

			for (int j = 0; j < seriesSize; j++) {
				ChartEntry barPoint = (Bar) ((BarSet) series.get(j)).getEntry(i);

				// The y values are compared after int truncation. A bar whose top rounds onto the
				// zero line falls through to the flat case. For example, a value of 5 at y 200.4
				// with zero at 200.9 compares as 200 == 200.
				if (barPoint.getValue() > 0 && (int) barPoint.getY() != (int) getZeroPosition()) {
					regions.get(j).get(i).set((int) x, (int) barPoint.getY(), (int) (x + barWidth), (int) getZeroPosition());
				} else if (barPoint.getValue() < 0 && (int) barPoint.getY() != (int) getZeroPosition()) {
					regions.get(j).get(i).set((int) x, (int) getZeroPosition(), (int) (x + barWidth), (int) barPoint.getY());
				} else {
					// Zero values and bars under a pixel tall get a 1-pixel-high region at the
					// zero line, so the bar can still be hit.
					regions.get(j).get(i).set((int) x, (int) getZeroPosition(), (int) (x + barWidth), (int) getZeroPosition() + 1);
				}

				x += barWidth;

				// Spacing goes only between bars of one group, never after the last. With 3
				// series, barWidth 10 and setSpacing 2, a group is 10+2+10+2+10 = 34 wide.
				if (j != seriesSize - 1) {
					x += style.setSpacing;      //两条柱状体间的间距
				}
			}
		}
	}

	@Override
	public void onDrawChart(Canvas canvas, ArrayList<ChartSet> series) {
		int seriesSize = series.size();
		int valueCount = series.get(0).size();
		float x;

		for (int i = 0; i < valueCount; i++) {
			x = series.get(0).getEntry(i).getX() - drawingOffset;

			for (int j = 0; j < seriesSize; j++) {
				// Hidden series are not drawn but still advance x, so every bar keeps its own
				// slot.
				ChartSet currentSeries = (BarSet) series.get(j);
				Bar barPoint = (Bar) currentSeries.getEntry(i);

				if (currentSeries.isVisible()) {
					// barPaint is shared by every bar, so the shader must be cleared before a
					// plain colour is used; otherwise the previous bar's gradient would remain.
					if (!barPoint.hasGradientColor()) {
						style.barPaint.setShader(null);
						style.barPaint.setColor(barPoint.getColor());
					} else {
						// The gradient runs vertically from the zero line to the bar's top at the
						// bar's x, mirrored past its ends.
						style.barPaint.setShader(new LinearGradient(barPoint.getX(), getZeroPosition(), barPoint.getX(),
								barPoint.getY(), barPoint.getGradientColors(), barPoint.getGradientPositions(), Shader.TileMode.MIRROR));
					}

					applyShadow(style.barPaint, currentSeries.getAlpha(), barPoint.getShadowDx(), barPoint.getShadowDy(),
							barPoint.getShadowRadius(), barPoint.getShadowColor());

					if (style.hasBarBackground) {
						drawBarBackground(canvas, x, getInnerChartTop(), x + barWidth, getInnerChartBottom());
					}

					// A value of 0 takes this branch and is drawn from its y down to the zero
					// line.
					if (barPoint.getValue() >= 0) {
						drawBar(canvas, x, barPoint.getY(), x + barWidth, getZeroPosition());
					} else {
						drawBar(canvas, x, getZeroPosition(), x + barWidth, barPoint.getY());
					}
				}

				x += barWidth;

				if (j != seriesSize - 1) {
					x += style.setSpacing;
				}
			}
		}
	}

	@Override
	public void onPreDrawChart(ArrayList<ChartSet> series) {
		// With a single entry there is no second x position. The bar spacing is zeroed, and the
		// inner width minus border spacing on both sides is passed instead.
		if (series.get(0).size() == 1) {
			style.barSpacing = 0;

			calculateBarsWidth(series.size(), 0,
					getInnerChartRight() - getInnerChartLeft() - getBorderSpacing() * 2);
		} else {
			// Passes the x of the first two entries, so two or more entries are needed here.
			calculateBarsWidth(series.size(), series.get(0).getEntry(0).getX(), series.get(0).getEntry(1).getX());
		}

		calculatePositionOffset(series.size());
	}
}
