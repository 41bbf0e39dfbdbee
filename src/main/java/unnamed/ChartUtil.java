package unnamed;

/**
 * The chart's axis top for the largest count: rounded up at its leading digit (23 gives 30, 120
 * gives 200).
 */
public class ChartUtil {

    public static int getAxisTop(int max) {
        int step = 1;
        while (step * 10 <= max) {
            step *= 10;
        }
        return (max + step - 1) / step * step;
    }
}
