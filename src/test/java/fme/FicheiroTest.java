package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

/* A new form clears every page; the form is saved to a file and opened again. */
public class FicheiroTest
{
	Frame_IdPromotor prom;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		prom = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
	}

	private static File temp() throws Exception
	{
		File f = File.createTempFile("pedido", ".zip");
		f.deleteOnExit();
		return f;
	}

	// Um ficheiro de pedido de apoio com este XML.
	private static File ficheiro(String xml) throws Exception
	{
		File f = temp();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f)))
		{
			z.putNextEntry(new ZipEntry("candidatura.xml"));
			z.write(xml.getBytes(StandardCharsets.UTF_8));
			z.closeEntry();
		}
		return f;
	}

	// Preenche campos de várias páginas e uma linha de tabela, como o utilizador.
	private void preencher()
	{
		Arranque.escrever(prom.getJTextField_Nome(), "Silva & Filhos <Lda>");
		prom.getJComboBox_Concelho().setSelectedItem("Sintra");
		prom.getJCheckBox_RN().doClick();
		prom.getJCheckBox_Consult_Sim().doClick();
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.escrever(op.getJTextField_initInv(), "2009-03-01");
		Arranque.escrever(op.getJTextField_endInv(), "2011-06-30");
		CBData.DescInd.getByName("txt_infcomp").setStringValue("Linha 1\nLinha 2 & \"3\"");
		CBData.PTrabalho.handler.setValueAt("2", 0, 1);
		CBData.PTrabalho.handler.setValueAt("3520", 0, 2);
	}

	@Test
	public void novoLimpaTodasAsPaginasDepoisDePerguntar()
	{
		preencher();
		fmeMain.frame.select_page("txt_infcomp");
		((Frame_Texto1B_5) Arranque.pagina("txt_proj_objectivos")).getJCheckBox_Consult_Sim().doClick();

		Arranque.responder("Não");
		Arranque.menu("Novo");
		assertEquals("Silva & Filhos <Lda>", CBData.Promotor.getByName("nome").v);
		assertTrue(CBData.dirty);

		Arranque.responder("Sim");
		Arranque.menu("Novo");
		assertFalse(CBData.dirty);
		assertEquals(0, fmeFrame.Paginas.actual);
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertEquals("", prom.getJTextField_Nome().getText());
		assertEquals("", CBData.Promotor.getByName("concelho").v);
		assertEquals("", CBData.Promotor.getByName("nuts_ii").v);
		assertEquals("", CBData.Promotor.getByName("tem_cons").v);
		assertFalse(prom.getJTextField_ConsNIF().isVisible());
		assertEquals("", CBData.RegimeIva.getByName("regime_iva").v);
		assertTrue(((Frame_LocInter) Arranque.pagina("LocInter")).showIVA);
		assertEquals("", CBData.Operacao.getByName("endInv").v);
		assertEquals("", CBData.DescInd.getByName("txt_infcomp").v);
		assertEquals("", CBData.PTrabalho.getColValue("qualif_p", 0));
		assertEquals("", CBData.PTrabalho.getColValue("tot_pre", 0));
		assertFalse(CBData.DadosGerais.getByName("ano_cand").isEmpty());
	}

	@Test
	public void guardarEAbrirDevolveOsDados() throws Exception
	{
		preencher();
		fmeMain.frame.select_page("Operacao");
		File f = temp();
		fmeMain.guardar(f);
		assertFalse(CBData.dirty);

		Arranque.novo();
		assertEquals("", CBData.Promotor.getByName("nome").v);
		prom.getJCheckBox_AR().doClick();
		fmeMain.abrir(f);

		assertEquals("Silva & Filhos <Lda>", CBData.Promotor.getByName("nome").v);
		assertEquals("Silva & Filhos <Lda>", prom.getJTextField_Nome().getText());
		assertEquals("1111", CBData.Promotor.getByName("concelho").v);
		assertEquals("Sintra", prom.getJComboBox_Concelho().getSelectedItem());
		assertEquals("PT171", CBData.Promotor.getByName("nuts_iii").v);
		assertEquals("1", CBData.Promotor.getByName("tem_cons").v);
		assertTrue(prom.getJTextField_ConsNIF().isVisible());
		assertEquals("1", CBData.RegimeIva.getByName("regime_iva").v);
		assertTrue(prom.getJCheckBox_RN().isSelected());
		assertEquals("2011-06-30", CBData.Operacao.getByName("endInv").v);
		assertEquals("Linha 1\nLinha 2 & \"3\"", CBData.DescInd.getByName("txt_infcomp").v);
		assertEquals("2", CBData.PTrabalho.getColValue("qualif_p", 0));
		assertEquals("3520", CBData.PTrabalho.getColValue("n_qualif_p", 0));
		assertEquals(4, _lib.to_double(CBData.PTrabalho.getColValue("tot_pre", 0)), 0);
		// Recalculado depois de abrir: anos do financiamento e colunas do IVA.
		assertTrue(CBData.financ.handler.getColumnName(1).contains("2009"));
		assertFalse(((Frame_LocInter) Arranque.pagina("LocInter")).showIVA);
		assertEquals("Operacao", fmeFrame.Paginas.getTag());
		assertFalse(CBData.dirty);
	}

	@Test
	public void xmlDoFormularioEscapaOsValoresEIgnoraOQueNaoConhece() throws Exception
	{
		CBData.Promotor.getByName("nome").setStringValue("A&B <x> \u0001fim");
		String xml = XMLDataHandler.xmlDocument(fmeMain.frame.data);
		assertTrue(xml.contains("<nome>A&amp;B &lt;x&gt; fim</nome>"));
		assertTrue(xml.contains("<vs>" + CBData.vs + "</vs>"));
		assertFalse(xml.contains("<RentProj>"));

		String lido = xml.replace("</Promotor>", "</Promotor><Desconhecido><nome>outro</nome></Desconhecido>");
		Arranque.novo();
		fmeMain.frame.ler(lido.getBytes(StandardCharsets.UTF_8));
		assertEquals("A&B <x> fim", CBData.Promotor.getByName("nome").v);
	}

	@Test
	public void ficheiroQueNaoEUmPedidoNaoMexeNoFormulario() throws Exception
	{
		Arranque.escrever(prom.getJTextField_Nome(), "Boa");
		File boa = temp();
		fmeMain.frame.ficheiro = boa;
		File texto = temp();
		java.nio.file.Files.writeString(texto.toPath(), "não é um zip");
		try { fmeMain.abrir(texto); fail(); } catch (java.io.IOException e) {}
		assertEquals("Boa", CBData.Promotor.getByName("nome").v);
		assertSame(boa, fmeMain.frame.ficheiro);

		// Um XML que falha a meio já não fica ligado ao ficheiro anterior.
		try { fmeMain.abrir(ficheiro("<AgroInd><Promotor><nome>x</nome>")); fail(); } catch (Exception e) {}
		assertNull(fmeMain.frame.ficheiro);
	}

	@Test
	public void ficheiroDeVersaoPosteriorAvisa() throws Exception
	{
		String xml = XMLDataHandler.xmlDocument(fmeMain.frame.data)
			.replace("<vs>" + CBData.vs + "</vs>", "<vs>2.04 de 2010-01-01</vs>")
			.replace("<nome></nome>", "<nome>Novo</nome>");
		Thread ok = Arranque.responder("OK");
		fmeMain.abrir(ficheiro(xml));
		ok.join(2000);
		assertFalse("sem aviso da versão", ok.isAlive());
		assertEquals("Novo", CBData.Promotor.getByName("nome").v);

		// A versão do próprio formulário não avisa.
		Thread nada = Arranque.responder("OK");
		fmeMain.abrir(ficheiro(XMLDataHandler.xmlDocument(fmeMain.frame.data)));
		assertTrue(nada.isAlive());
		nada.interrupt();
	}

	@Test(timeout = 30000)
	public void abrirComTipologiaProdutivaMostraAsPaginasDeRentabilidade() throws Exception
	{
		CBData.Promotor.getByName("nome").setStringValue("Cogumelos do Vale");
		String xml = XMLDataHandler.xmlDocument(fmeMain.frame.data)
			.replace("<prodCoguscheck></prodCoguscheck>", "<prodCoguscheck>1</prodCoguscheck>")
			.replace("<Mcin></Mcin>", "<Mcin>1</Mcin>").replace("<cin></cin>", "<cin>2</cin>")
			.replace("<pagina>IdPromotor</pagina>", "<pagina>Rentab</pagina>")
			.replace("</AgroInd>", "<RentProj><data_cruz>2012</data_cruz><txtRentProj>Vendas &amp; serviços</txtRentProj></RentProj>\n</AgroInd>");
		fmeMain.abrir(ficheiro(xml));

		assertEquals(16, fmeFrame.Load.size());
		assertTrue(Arranque.pagina("Rentab") instanceof Frame_Rentab);
		assertEquals("Rentab", fmeFrame.Paginas.getTag());
		assertEquals("2012", CBData.Rentab.getByName("data_cruz").v);
		assertEquals("Vendas & serviços", CBData.Rentab.getByName("txtRentProj").v);
		assertEquals("1", CBData.Operacao.getByName("prodCoguscheck").v);
		assertEquals("2", CBData.Operacao.getByName("cin").v);
		assertTrue(((Frame_Operacao) Arranque.pagina("Operacao")).getJCheckBox_alineaC_combo2_Nao().isSelected());
		assertEquals("Cogumelos do Vale", CBData.Promotor.getByName("nome").v);
		assertFalse(CBData.dirty);
	}
}
