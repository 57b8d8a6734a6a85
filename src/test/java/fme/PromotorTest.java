/*
 * Tests the IdPromotor page: how its widgets store codes, derive NUTS and document marks, set the
 * IVA columns on the investment page, and grow or shrink with the consultant question. It also
 * tests the CFLib text validators the form is built on. Answers are given by clicks, combo
 * selections and Arranque.escrever. The checks read CBData.Promotor, Doc1, RegimeIva and
 * DadosGerais, along with widget visibility and validation keys. Warnings from invalid text open a
 * JOptionPane, which the aviso helper finds, reads and closes on a background thread.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/* The promoter page "IdPromotor", and the validators and text fields the form rests on. */
public class PromotorTest
{
	Frame_IdPromotor pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
	}

	/**
	 * Returns the stored string of a promoter field, such as codes like "11" for a district rather
	 * than its name.
	 */
	private static String valor(String tag)
	{
		return CBData.Promotor.getByName(tag).v;
	}

	/**
	 * Scans the combo's current items in order, so it sees the list as filtered by the chosen
	 * district.
	 */
	private static boolean tem(JComboBox<?> c, String item)
	{
		for (int i = 0; i < c.getItemCount(); i++)
			if (item.equals(c.getItemAt(i))) return true;
		return false;
	}

	@Test
	public void identificarOPromotor()
	{
		// The NIF is stored trimmed of surrounding spaces.
		Arranque.escrever(pag.getJTextField_NIF(), " 123456789 ");
		Arranque.escrever(pag.getJTextField_Nome(), "Baldio de Sintra");
		// Seven digits are stored in the form "2710-001".
		Arranque.escrever(pag.getJTextField_CodPostal(), "2710001");
		pag.getJComboBox_Distrito().setSelectedItem("Lisboa");
		// The district and municipality are stored as codes "11" and "1111", and choosing the
		// municipality fills nuts_ii and nuts_iii.
		pag.getJComboBox_Concelho().setSelectedItem("Sintra");
		// This beneficiary type is stored as "04". It selects the collective-person box and marks
		// document 1091.
		pag.getJComboBox_Beneficiario().setSelectedItem("Órgão de gestão de baldios");
		pag.getJCheckBox_sim().doClick();
		// Answering cont makes the constitution date editable.
		pag.getJCheckBox_cont().doClick();
		pag.getJCheckBox_RN().doClick();
		Arranque.escrever(pag.getJTextField_RespNome(), "Ana");
		pag.getJCheckBox_Consult_Nao().doClick();
		pag.getJCheckBox_Aut().doClick();

		assertEquals("123456789", valor("nif"));
		assertEquals("Baldio de Sintra", valor("nome"));
		assertEquals("2710-001", valor("cod_postal"));
		assertEquals("11", valor("distrito"));
		assertEquals("1111", valor("concelho"));
		assertEquals("PT17", valor("nuts_ii"));
		assertEquals("PT171", valor("nuts_iii"));
		assertEquals("04", valor("beneficiario"));
		assertEquals("1", valor("pessoa_sc"));
		assertTrue(pag.getJCheckBox_Colectiva().isSelected());
		assertEquals("1", CBData.Doc1.getByName("doc_1091").v);
		assertEquals("1", valor("xp"));
		assertEquals("1", CBData.Doc1.getByName("doc_1093").v);
		assertEquals("1", valor("cont"));
		assertTrue(pag.getJTextField_dataconst().isEditable());
		assertEquals("1", CBData.RegimeIva.getByName("regime_iva").v);
		assertEquals("Ana", valor("resp_nome"));
		assertEquals("0", valor("tem_cons"));
		assertEquals("1", CBData.DadosGerais.getByName("aut").v);
		assertTrue(CBData.dirty);
	}

	@Test
	public void distritoFiltraOsConcelhosEConcelhoPreencheONuts()
	{
		JComboBox<?> conc = pag.getJComboBox_Concelho();
		// Choosing Braga limits the municipality list to that district.
		pag.getJComboBox_Distrito().setSelectedItem("Braga");
		assertTrue(tem(conc, "Terras de Bouro"));
		assertFalse(tem(conc, "Sintra"));

		// Um concelho de outro distrito (lido do ficheiro, por exemplo) muda o distrito.
		CBData.Promotor.getByName("concelho").setStringValue("1106");
		CBData.Promotor.on_update("concelho");
		assertEquals("11", valor("distrito"));
		assertEquals("PT17", valor("nuts_ii"));
		assertEquals(CTabelas.NUTS_III.getDesign("PT171"), valor("nuts_iii_d"));
		assertFalse(valor("nuts_iii_d").isEmpty());

		// Sem concelho, os NUTS ficam vazios; sem distrito, voltam todos os concelhos.
		conc.setSelectedItem("");
		assertEquals("", valor("concelho"));
		assertEquals("", valor("nuts_ii"));
		assertEquals("", valor("nuts_iii_d"));
		pag.getJComboBox_Distrito().setSelectedItem("");
		assertTrue(tem(conc, "Terras de Bouro"));
		assertTrue(tem(conc, "Sintra"));
	}

	@Test
	public void tipoDeBeneficiarioDecideEstadoCivilPessoaEDocumentos()
	{
		pag.getJComboBox_Beneficiario().setSelectedItem("Pessoa singular");
		assertEquals("09", valor("beneficiario"));
		assertTrue(pag.getJComboBox_estadocivil().isEnabled());
		assertEquals("0", valor("pessoa_sc"));
		assertTrue(pag.getJCheckBox_Singular().isSelected());
		assertEquals("0", CBData.Doc1.getByName("doc_1001").v);
		CBData.resetDirty();
		pag.getJComboBox_estadocivil().setSelectedItem("Casado(a)");
		assertEquals("02", valor("estado_civil"));
		assertTrue(CBData.dirty);

		// A non-person type disables marital status, clears it and switches pessoa_sc to "1".
		pag.getJComboBox_Beneficiario().setSelectedItem("Organização de produtores florestais");
		assertFalse(pag.getJComboBox_estadocivil().isEnabled());
		assertEquals("", valor("estado_civil"));
		assertEquals("1", valor("pessoa_sc"));
		assertEquals("1", CBData.Doc1.getByName("doc_1001").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1071").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1219").v);

		// Mudar de tipo desliga as marcas do tipo anterior.
		pag.getJComboBox_Beneficiario().setSelectedItem("Sociedade comercial");
		assertEquals("0", CBData.Doc1.getByName("doc_1071").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1081").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1082").v);
	}

	@Test
	public void experienciaSimNumaPerguntaPoeNaoNaOutra()
	{
		// The two experience questions exclude each other. A yes on the second sets the first to
		// "0" and ticks its no box.
		pag.getJCheckBox_sim().doClick();
		pag.getJCheckBox_sim1().doClick();
		assertEquals("1", valor("xp1"));
		assertEquals("0", valor("xp"));
		assertTrue(pag.getJCheckBox_nao().isSelected());
		assertEquals("1", CBData.Doc1.getByName("doc_1093").v);

		// With both answers at no, document 1093 is unmarked.
		pag.getJCheckBox_nao1().doClick();
		assertEquals("0", valor("xp1"));
		assertEquals("0", CBData.Doc1.getByName("doc_1093").v);
	}

	@Test
	public void regimeDeIvaEscondeOuMostraAsColunasDoIva()
	{
		Frame_LocInter inv = (Frame_LocInter) Arranque.pagina("LocInter");
		// The PR regime turns on the IVA columns and shows the rate field.
		pag.getJCheckBox_PR().doClick();
		assertTrue(inv.showIVA);
		assertTrue(pag.getJTextField_Taxa().isVisible());
		// The column count is recorded with IVA shown, so each later regime can be compared with
		// it.
		int com = inv.getJTable_localInter().getColumnCount();
		// RN removes two columns from the investment table and hides the rate field.
		pag.getJCheckBox_RN().doClick();
		assertFalse(inv.showIVA);
		assertEquals(com - 2, inv.getJTable_localInter().getColumnCount());
		assertFalse(pag.getJTextField_Taxa().isVisible());

		pag.getJCheckBox_AR().doClick();
		assertTrue(inv.showIVA);
		assertEquals(com, inv.getJTable_localInter().getColumnCount());

		// Sujeito não inscrito: tira o regime e bloqueia as opções.
		pag.getJCheckBox_np().doClick();
		assertEquals("1", CBData.RegimeIva.getByName("iva_n_inscrito").v);
		assertEquals("", CBData.RegimeIva.getByName("regime_iva").v);
		assertFalse(pag.getJCheckBox_RN().isEnabled());
		assertFalse(pag.getJTextField_Taxa().isVisible());
		assertFalse(inv.showIVA);
		// Desmarcado, sem regime escolhido, as colunas voltam como ao início.
		pag.getJCheckBox_np().doClick();
		assertTrue(inv.showIVA);
		assertEquals(com, inv.getJTable_localInter().getColumnCount());
	}

	@Test
	public void consultoraSimMostraOsSeusCamposEPassaASerExigida()
	{
		assertFalse(pag.getJTextField_ConsNIF().isVisible());
		assertTrue(Arranque.tem(CBData.Promotor.validar2(null), "consultor"));
		// The preferred height is recorded before the consultant fields appear. The page grows
		// when they show and returns to this height when they hide.
		int alto = pag.getPreferredSize().height;

		pag.getJCheckBox_Consult_Sim().doClick();
		assertEquals("1", valor("tem_cons"));
		assertTrue(pag.getJTextField_ConsNIF().isVisible());
		assertTrue(pag.getJTextField_HabTecnico().isVisible());
		assertTrue(pag.getPreferredSize().height > alto);
		assertEquals(10, CBData.Promotor.validar2(null).msgs.size());

		pag.getJCheckBox_Consult_Nao().doClick();
		assertFalse(pag.getJTextField_ConsNIF().isVisible());
		assertEquals(alto, pag.getPreferredSize().height);
		assertTrue(CBData.Promotor.validar2(null).msgs.isEmpty());
	}

	@Test
	public void campoDeTextoInvalidoAvisaEVoltaAoUltimoValorValido()
	{
		JTextField ano = pag.getjTextField_AnoCand();
		// The default year is between 2007 and 2013.
		assertTrue(CBData.DadosGerais.getByName("ano_cand").v.matches("20(0[7-9]|1[0-3])"));
		Arranque.escrever(ano, "2009");
		assertEquals("2009", CBData.DadosGerais.getByName("ano_cand").v);
		CBData.resetDirty();

		// The watcher is started before the write that raises the warning, so it is already
		// polling when the dialog shows.
		AtomicReference<String> msg = aviso();
		Arranque.escrever(ano, "2020");
		assertEquals("Ano inválido (2020).\nIndique um ano entre 2007 e 2013.", msg.get());
		// A refused year rolls back both the field text and the stored value, and dirty stays
		// false.
		assertEquals("2009", ano.getText());
		assertEquals("2009", CBData.DadosGerais.getByName("ano_cand").v);
		assertFalse(CBData.dirty);

		// Ao gravar, um texto inválido é trocado pelo último valor, sem aviso.
		ano.setText("20x");
		CBData.DadosGerais.extract();
		assertEquals("2009", CBData.DadosGerais.getByName("ano_cand").v);
		assertEquals("2009", ano.getText());

		// Apagar o texto é válido.
		Arranque.escrever(ano, "  ");
		assertEquals("", CBData.DadosGerais.getByName("ano_cand").v);
		assertTrue(CBData.dirty);
	}

	@Test
	public void validadoresRecusamComAMensagemENormalizam()
	{
		assertEquals("NIF inválido (123456780).", erro(CFLib.VLD_NIF, "123456780"));
		assertEquals("Endereço de correio electrónico inválido (a@b).", erro(CFLib.VLD_EMAIL, "a@b"));
		assertTrue(erro(CFLib.VLD_COD_POSTAL, "2710-01").startsWith("Código postal inválido (2710-01)"));
		assertTrue(erro(CFLib.VLD_DATA, "2009-02-30").startsWith("Data inválida (2009-02-30)"));
		assertTrue(erro(CFLib.VLD_ANO_MES, "2009/13").startsWith("Data inválida (2009/13)"));
		assertTrue(erro(CFLib.VLD_PERC, "100,5").startsWith("Percentagem inválida (100,5)"));
		// VLD_VALOR_0 refuses negatives, while VLD_VALOR_S keeps the sign: "-2,0" becomes "-2".
		assertTrue(erro(CFLib.VLD_VALOR_0, "-3").startsWith("Valor inválido (-3)"));
		assertEquals("Valor inválido (1,2,3).", erro(CFLib.VLD_VALOR_S, "1,2,3"));
		assertTrue(erro(CFLib.VLD_INT, "2.5").startsWith("Número inválido (2.5)"));

		// Dates are normalised to year-month-day with zero padding: "2009/3/5" becomes
		// "2009-03-05".
		assertEquals("2009-12-31", normal(CFLib.VLD_DATA, "31-12-2009"));
		assertEquals("2009-03-05", normal(CFLib.VLD_DATA, "2009/3/5"));
		assertEquals("2010/03", normal(CFLib.VLD_ANO_MES, "3/2010"));
		// The dot is dropped as a thousands separator, and the comma becomes the decimal point.
		assertEquals("1234.5", normal(CFLib.VLD_VALOR_0, "1.234,5"));
		assertEquals("-2", normal(CFLib.VLD_VALOR_S, "-2,0"));
		assertEquals("100", normal(CFLib.VLD_PERC, "100"));
		assertEquals("", normal(CFLib.VLD_NIF, "  "));
		// acceptKey filters single typed characters before any text reaches validation.
		assertFalse(CFLib.VLD_INT.acceptKey('a'));
		assertFalse(CFLib.VLD_NIF.acceptKey('-'));
	}

	@Test
	public void validacaoDaPaginaPedeOsCamposConformeAsRespostas()
	{
		CHValid_Grp g = CBData.Promotor.validar(null);
		assertTrue(Arranque.tem(g, "nif"));
		assertFalse(Arranque.tem(g, "estado_civil"));
		assertFalse(Arranque.tem(g, "dataConst"));
		// An xp message, when present, must be a warning ('W'). If there is none, the loop checks
		// nothing.
		for (CHValid_Msg m : g.msgs)
			if (m.key.equals("xp")) assertEquals('W', m.tipo);

		pag.getJComboBox_Beneficiario().setSelectedItem("Pessoa singular");
		pag.getJCheckBox_cont().doClick();
		g = CBData.Promotor.validar(null);
		assertTrue(Arranque.tem(g, "estado_civil"));
		assertTrue(Arranque.tem(g, "dataConst"));
		Arranque.escrever(pag.getJTextField_dataactividade(), "2005-01-10");
		assertFalse(Arranque.tem(CBData.Promotor.validar(null), "dataConst"));

		assertTrue(Arranque.tem(CBData.RegimeIva.validar(null), "regime_iva"));
		pag.getJCheckBox_PR().doClick();
		// With PR chosen, the rate becomes required, and the first message names it.
		assertEquals("Tem indicar a taxa do IVA - Preenchimento obrigatório",
			CBData.RegimeIva.validar(null).msgs.firstElement().getText());
		Arranque.escrever(pag.getJTextField_Taxa(), "20");
		assertTrue(CBData.RegimeIva.validar(null).msgs.isEmpty());
	}

	private static String normal(CFType v, String t)
	{
		// The quiet call must accept the text, and getText then gives its normalised form.
		assertTrue(t, v.setText(t, false));
		return v.getText();
	}

	// Valida com aviso: devolve a mensagem do diálogo de erro (fechado pelo teste).
	private static String erro(CFType v, String t)
	{
		// The first call confirms the refusal without a dialog. The watcher starts only before the
		// second call, the one that shows the warning.
		assertFalse(t, v.setText(t, false));
		AtomicReference<String> msg = aviso();
		assertFalse(t, v.setText(t, true));
		return msg.get();
	}

	// Lê a mensagem do próximo JOptionPane que se abrir e fecha-o.
	private static AtomicReference<String> aviso()
	{
		// Stays null until a dialog is found, and the loop stops on the first non-null value.
		AtomicReference<String> msg = new AtomicReference<String>();
		Thread t = new Thread(() -> {
			// Polls at most 200 times at 50 ms, about ten seconds, before giving up.
			for (int i = 0; i < 200 && msg.get() == null; i++)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						JOptionPane op = Arranque.achar(((JDialog) w).getContentPane(), JOptionPane.class);
						// Dialogs without a JOptionPane are skipped, and the search goes on.
						if (op == null) continue;
						msg.set(String.valueOf(op.getMessage()));
						// Setting the value on the event thread closes the option pane's dialog
						// and releases a caller blocked on it.
						javax.swing.SwingUtilities.invokeLater(() -> op.setValue(JOptionPane.OK_OPTION));
						return;
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		// A daemon thread that never finds a dialog does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return msg;
	}
}
