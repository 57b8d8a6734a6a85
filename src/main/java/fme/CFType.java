// Validador base dos campos e colunas: valida e normaliza o texto introduzido e diz que teclas aceita.
package fme;

import java.io.Serializable;

import javax.swing.JOptionPane;

class CFType implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Texto normalizado do último setText aceite. */
	String text = "";

	/** Aceita qualquer texto. Texto vazio é sempre válido. */
	boolean setText(String t, boolean interact) {
		text = (t == null) ? "" : t;
		return true;
	}

	/** Se a tecla c pode ser escrita no campo. */
	boolean acceptKey(char c) {
		return true;
	}

	String getText() {
		return text;
	}

	/** Mostra a mensagem de erro quando interact e devolve false. */
	boolean erro(String msg, boolean interact) {
		if (interact)
			JOptionPane.showMessageDialog(null, msg, "Erro", JOptionPane.ERROR_MESSAGE);
		return false;
	}
}
