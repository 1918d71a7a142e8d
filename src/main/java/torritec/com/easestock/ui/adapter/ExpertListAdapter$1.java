/*
 * Declares no members and carries no state or behaviour of its own.
 */
package torritec.com.easestock.ui.adapter;

class ExpertListAdapter$1
{
}
