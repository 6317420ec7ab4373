package zhan.rippleview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int duration = 2130969005;
        public static final int max_more_radius_times = 2130969329;
        public static final int radius = 2130969445;
        public static final int repeat_count = 2130969459;
        public static final int stroke_width = 2130969582;
        public static final int three_ripple_times = 2130969677;
        public static final int two_ripple_times = 2130969739;

        private attr() {
        }
    }

    public static final class color {
        public static final int white10 = 2131099933;
        public static final int white50 = 2131099934;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886164;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] RippleView = new int[]{
                2130969005,
                2130969329,
                2130969445,
                2130969459,
                2130969582,
                2130969677,
                2130969739
        };
        public static final int RippleView_duration = 0;
        public static final int RippleView_max_more_radius_times = 1;
        public static final int RippleView_radius = 2;
        public static final int RippleView_repeat_count = 3;
        public static final int RippleView_stroke_width = 4;
        public static final int RippleView_three_ripple_times = 5;
        public static final int RippleView_two_ripple_times = 6;

        private styleable() {
        }
    }
}
