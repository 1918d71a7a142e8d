/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package torritec.com.easestock.ui.adapter;

class ScoreRecordListAdapter$1 {
}
