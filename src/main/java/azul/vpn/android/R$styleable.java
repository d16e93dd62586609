package azul.vpn.android;

public abstract class R$styleable {

    /**
     * Position in this array identifies each attribute, so reordering or inserting entries shifts
     * every later index.
     */
    public static final int[] RipplePulseLayout = { 2130969049, 2130969129, 2130969768,
            2130969769, 2130969876, 2130969890 };

    /**
     * Seventeen entries, indexed 0 to 16; the first value lies outside the range of the rest.
     */
    public static final int[] ShadowView = { 16843017, 2130968664, 2130968943,
            2130968944, 2130968945, 2130968946, 2130968947,
            2130969247, 2130969800, 2130969801, 2130969802,
            2130969803, 2130969804, 2130969805, 2130969806,
            2130969807, 2130969808};

    /**
     * Single entry, so 0 is the only valid index.
     */
    public static final int[] ShadowView_Layout = {2130969456};
}
