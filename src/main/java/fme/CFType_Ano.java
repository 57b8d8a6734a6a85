// Validador de anos "aaaa" entre ano_inicial e ano_final (VLD_ANO e, com os limites da candidatura, VLD_ANO_CAND).
package fme;

class CFType_Ano extends CFType {
	private static final long serialVersionUID = 1L;

	int ano_inicial = 1900;
	int ano_final = 2100;

	CFType_Ano() {
	}

	CFType_Ano(int ano_inicial, int ano_final) {
		this.ano_inicial = ano_inicial;
		this.ano_final = ano_final;
	}

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		if (!t.matches("\\d{4}") || Integer.parseInt(t) < ano_inicial || Integer.parseInt(t) > ano_final)
			return erro("Ano inválido (" + _t + ").\nIndique um ano entre " + ano_inicial + " e " + ano_final + ".", interact);
		text = t;
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
