package lib.common.base.core.bean;

/**
 * A Lottie animation given by its json file, as LottieAnimationImageView.setJsonAnimBean takes it.
 */
public class JsonAnimBean {
}
