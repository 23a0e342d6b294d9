package app.framework.widget;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerIndicatorBinder {
    /**
     * Registers a pager callback in which each override calls super and then passes the same
     * arguments to the indicator method of the same name.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.n(new androidx.viewpager2.widget.ViewPager2.j_2() {
            @Override
            public void a(int state) {
                super.a(state);
                magicIndicator.a(state);
            }

            @Override
            public void b(int position, float positionOffset, int positionOffsetPixels) {
                super.b(position, positionOffset, positionOffsetPixels);
                magicIndicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int i) {
                super.c(i);
                magicIndicator.c(i);
            }
        });
    }
}
