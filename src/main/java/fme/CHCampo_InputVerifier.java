// Verificador dos campos de texto: valida o valor ao sair do campo; guarda o campo em edição.
package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class CHCampo_InputVerifier extends InputVerifier
{
	/** O campo que tem o foco (null se nenhum). */
	static CHCampo editing = null;

	CHCampo_Text campo;

	CHCampo_InputVerifier(CHCampo_Text campo)
	{
		this.campo = campo;
	}

	public boolean verify(JComponent input)
	{
		return true;
	}

	/** Um valor inválido é avisado e substituído pelo último valor válido; o foco sai sempre. */
	public boolean shouldYieldFocus(JComponent input)
	{
		campo.validar(true);
		return true;
	}
}
