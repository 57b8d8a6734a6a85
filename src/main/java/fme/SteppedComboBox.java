// JComboBox cuja lista aberta pode ser mais larga do que a própria combo (setPopupWidth).
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

@SuppressWarnings("rawtypes")
public class SteppedComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	private int popupWidth = 0;
	private boolean layingOut = false;

	public SteppedComboBox() {
		super();
	}

	/** Largura mínima, em pixels, da lista aberta; 0 = a largura da combo. */
	public void setPopupWidth(int width) {
		popupWidth = width;
	}

	public int getPopupWidth() {
		return popupWidth;
	}

	@Override
	public void doLayout() {
		try {
			layingOut = true;
			super.doLayout();
		} finally {
			layingOut = false;
		}
	}

	/**
	 * A lista aberta toma a largura de getSize(): fora do layout devolve-se a largura pedida.
	 */
	@Override
	public Dimension getSize() {
		Dimension d = super.getSize();
		if (!layingOut && popupWidth > d.width)
			d.width = popupWidth;
		return d;
	}
}
