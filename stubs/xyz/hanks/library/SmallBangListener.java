// Stand-in for the SmallBang library, which no registry here serves: told when a bang starts and ends.
package xyz.hanks.library;

public interface SmallBangListener {
    void onAnimationStart();

    void onAnimationEnd();
}
