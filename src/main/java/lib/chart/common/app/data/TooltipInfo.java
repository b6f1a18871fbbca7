package lib.chart.common.app.data;

/**
 * What a chart's tooltip shows for one point besides its label and value (one per point, see
 * LineSet.getTooltipInfos). The tooltip subclass (ChartView.Tooltip) decides what it holds; the
 * charts only pass it on.
 */
public class TooltipInfo {
}
