package androidx.cardview;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int cardBackgroundColor = 2130968948;
      public static final int cardCornerRadius = 2130968949;
      public static final int cardElevation = 2130968950;
      public static final int cardMaxElevation = 2130968952;
      public static final int cardPreventCornerOverlap = 2130968953;
      public static final int cardUseCompatPadding = 2130968954;
      public static final int cardViewStyle = 2130968955;
      public static final int contentPadding = 2130969097;
      public static final int contentPaddingBottom = 2130969098;
      public static final int contentPaddingLeft = 2130969100;
      public static final int contentPaddingRight = 2130969101;
      public static final int contentPaddingTop = 2130969103;

      private attr() {
      }
   }

   public static final class color {
      public static final int cardview_dark_background = 2131100036;
      public static final int cardview_light_background = 2131100037;
      public static final int cardview_shadow_end_color = 2131100038;
      public static final int cardview_shadow_start_color = 2131100039;

      private color() {
      }
   }

   public static final class dimen {
      public static final int cardview_compat_inset_shadow = 2131166165;
      public static final int cardview_default_elevation = 2131166166;
      public static final int cardview_default_radius = 2131166167;

      private dimen() {
      }
   }

   public static final class style {
      public static final int Base_CardView = 2132017199;
      public static final int CardView = 2132017458;
      public static final int CardView_Dark = 2132017459;
      public static final int CardView_Light = 2132017460;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] CardView = new int[]{16843071, 16843072, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130969097, 2130969098, 2130969100, 2130969101, 2130969103};
      public static final int CardView_android_minHeight = 1;
      public static final int CardView_android_minWidth = 0;
      public static final int CardView_cardBackgroundColor = 2;
      public static final int CardView_cardCornerRadius = 3;
      public static final int CardView_cardElevation = 4;
      public static final int CardView_cardMaxElevation = 5;
      public static final int CardView_cardPreventCornerOverlap = 6;
      public static final int CardView_cardUseCompatPadding = 7;
      public static final int CardView_contentPadding = 8;
      public static final int CardView_contentPaddingBottom = 9;
      public static final int CardView_contentPaddingLeft = 10;
      public static final int CardView_contentPaddingRight = 11;
      public static final int CardView_contentPaddingTop = 12;

      private styleable() {
      }
   }
}
