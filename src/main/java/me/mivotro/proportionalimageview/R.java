package me.mivotro.proportionalimageview;

public final class R {
    private R() {}

    public static final class attr {
        
        
        
        public static final int heightUnits = 0x7f0300db;
        
        
        
        public static final int widthUnits = 0x7f0301e6;
        
        
        private attr() {}
    }

    public static final class styleable {
        
        
        
        public static final int[] ProportionalImageView = { 0x7f0300db,
        		0x7f0301e6 };
        
        
        public static final int ProportionalImageView_heightUnits = 0;
        
        
        public static final int ProportionalImageView_widthUnits = 1;
        
        
        private styleable() {}
    }
}
