package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on button_back to onBackClicked. The base class drops a click that follows another
 * too quickly.
 */
class MyMessageActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final  MyMessageActivity$$ViewInjector injector;
  final  MyMessageActivity target;
  
   MyMessageActivity$$ViewInjector$1( MyMessageActivity$$ViewInjector injector,  MyMessageActivity target){
    
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick( View view){
    target.onBackClicked();
  }
}
