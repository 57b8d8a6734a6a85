// Validador de valores decimais com sinal: aceita "1234,5" ou "1234.5" e guarda "1234.5".
package fme;

class CFType_ValorS0 extends CFType {
	private static final long serialVersionUID = 1L;

	/** Valor do último texto aceite; null quando vazio ou inválido. */
	Double v = null;

	boolean setText(String _t, boolean interact) {
		v = null;
		String t = (_t == null) ? "" : _t.trim().replace(" ", "");
		if (t.length() == 0) {
			text = "";
			return true;
		}
		// Com vírgula decimal, os pontos são separadores de milhares: "1.234,5" dá 1234.5.
		if (t.indexOf(',') >= 0)
			t = t.replace(".", "").replace(',', '.');
		if (!t.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)"))
			return erro("Valor inválido (" + _t + ").", interact);
		v = Double.valueOf(t);
		text = _lib.to_string(v.doubleValue());
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == ',' || c == '.' || c == '-';
	}
}
