/*
 * Declares an empty package-private class that has no fields or methods.
 */
package torritec.com.easestock.ui.adapter;

class StockMarketAdapter$1 {
}
