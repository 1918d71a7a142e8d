/*
 * Drives the sign-up screen through two independent flows. requestCode submits the phone number on
 * the IO scheduler and then emits a tick once per second, up to 60 ticks, which the view shows as
 * a countdown. register sends the form through the auth domain and, on success, shows the reward
 * popup, closes, and opens the finish screen. Each flow keeps its own subscriber field, which is
 * reused while active and rebuilt once unsubscribed, and has a matching cancel method. attachView
 * must come before either flow, because every callback reads the view field.
 */
package torritec.com.easestock.ui.mvp.presenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.mvp.view.RegisterView;
import torritec.com.easestock.util.rxjava.WrapperSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class RegisterPresenter {
    RegisterView view;
    private AuthDomain authDomain;
    private Domain domain;
    private AppSchedulers schedulers;

    private Subscriber<Long> countdownSubscriber;
    private Subscriber<LoginMobileVO> registerSubscriber;

    @Inject
    public RegisterPresenter(AuthDomain authDomain, Domain domain, AppSchedulers schedulers) {
        this.authDomain = authDomain;
        this.domain = domain;
        this.schedulers = schedulers;

    }

    public void attachView(RegisterView view) {

        this.view = view;
    }

    public void requestCode(String phoneNumber) {
        // In RxJava 1 an unsubscribed subscriber cannot receive again, so a finished or cancelled
        // run gets a fresh subscriber; a still-active one is passed to subscribe again.
        if (countdownSubscriber == null || countdownSubscriber.isUnsubscribed()) {
            countdownSubscriber = createCountdownSubscriber();
        }
        buildCodeObservable(phoneNumber).subscribe(countdownSubscriber);
    }

    public void cancelCountdown() {
        if (countdownSubscriber != null && countdownSubscriber.isUnsubscribed() == false) {
            // Unsubscribing stops the interval without calling onCompleted, so the view keeps the
            // last count and never gets the -1 reset.
            countdownSubscriber.unsubscribe();
        }
    }

    private Subscriber<Long> createCountdownSubscriber() {
        return new WrapperSubscriber<Long>(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // -1 with false marks the end, after the 60th tick, whose value is 59.
                view.showCountdown(-1, false);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Long aLong) {
                // Ticks count up from 0: the first arrives one second after the code request
                // emits, and the 60th, value 59, about a minute later.
                view.showCountdown(aLong, false);
            }
        });
    }

    private Observable<Long> buildCodeObservable(String phoneNumber) {
        // doOnSubscribe sits downstream of subscribeOn, so onCodeRequestStart runs on the
        // subscribing thread before the request starts on IO. take(60) caps all merged ticks, even
        // if the request emits more than once. The last observeOn moves interval ticks to the main
        // thread.
        return domain.submitPhoneNumber(phoneNumber)
                .observeOn(schedulers.mainThread())
                .flatMap(ignore -> countdownObservable(ignore))
                .take(60)
                .subscribeOn(schedulers.ioScheduler())
                .doOnSubscribe(() -> onCodeRequestStart())
                .observeOn(schedulers.mainThread());
    }

    private static Observable<Long> countdownObservable(Object ignore) {
        return Observable.interval(1, TimeUnit.SECONDS);
    }

    final void onCodeRequestStart() {
        view.showCountdown(-1, true);
    }


    public void register(String mobile, String code, String pwd, String rpwd, String inviteCode) {
        // Same reuse rule as requestCode: a new subscriber only when none exists or the last one
        // was unsubscribed.
        if (registerSubscriber == null || registerSubscriber.isUnsubscribed()) {
            registerSubscriber = createRegisterSubscriber();
        }
        buildRegisterObservable(mobile, code, pwd, rpwd, inviteCode).subscribe(registerSubscriber);
    }

    public void cancelRegister() {
        if (registerSubscriber != null && registerSubscriber.isUnsubscribed() == false) {
            registerSubscriber.unsubscribe();
        }
    }

    private Subscriber<LoginMobileVO> createRegisterSubscriber() {
        return new WrapperSubscriber<LoginMobileVO>(new Subscriber<LoginMobileVO>() {
            @Override
            public void onCompleted() {
                // Shows the progress dialog that onRegisterStart dismissed.
                view.setProgressVisible(true);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(LoginMobileVO vo) {
                // The reward popup comes before the finish screen opens with the nickname. vo's
                // basic info must be non-null here.
                view.showRewardPopup(vo);

                view.showRegisterSuccess();
                view.close();
                view.openRegisterFinish(vo.getBasicInfo().getNickname());
            }
        });
    }

    private Observable<LoginMobileVO> buildRegisterObservable(String mobile, String code, String pwd, String rpwd, String inviteCode) {
        // Dismisses the progress dialog at subscription time, before any result arrives.
        Action0 action0 = () -> onRegisterStart();
        return authDomain.register(mobile, code, pwd, rpwd, inviteCode)
                .subscribeOn(schedulers.ioScheduler())
                .doOnSubscribe(action0)
                .observeOn(schedulers.mainThread());

    }

    final void onRegisterStart() {
        view.setProgressVisible(false);
    }
}
