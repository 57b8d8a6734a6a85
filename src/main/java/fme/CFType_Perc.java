// Validador de percentagens: valor decimal entre 0 e 100.
package fme;

/**
 * Reuses the signed decimal parsing, then rejects values below 0 or above 100 and clears v so that
 * a rejected entry holds no value.
 */
class CFType_Perc extends CFType_ValorS0 {
	private static final long serialVersionUID = 1L;

	boolean setText(String _t, boolean interact) {
		if (!super.setText(_t, interact))
			return false;
		if (v != null && (v.doubleValue() < 0 || v.doubleValue() > 100)) {
			v = null;
			return erro("Percentagem inválida (" + _t + ").\nO valor tem de estar entre 0 e 100.", interact);
		}
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == ',' || c == '.';
	}
}
