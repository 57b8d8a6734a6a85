/*
 * Binds the operation-characterisation page's text boxes, option checkboxes and combo to named
 * fields of a record, then reacts to edits and validates the values. The constructor fetches the
 * page and registers every field; later code reads them back through getByName. on_update fans a
 * change out to other CBData records: it refreshes dependent pages and clears tipologia rows when
 * an activity flag is unticked. When the investment dates change it recomputes year ranges, and
 * while Doc2 is started it mirrors the flags into Doc2 fields. validar and validar2 each append
 * required-field and eligibility messages to a CHValid_Grp, creating one when given null.
 */
package fme;

import java.util.Date;
import java.util.Vector;

/**
 * Record for the "Operacao" page; the field set is fixed in the constructor and every other method
 * looks fields up by the names registered there.
 */
class CBRegisto_Operacao extends CBRegisto
{
   /**
    * Same key the constructor passes to fmeFrame.Paginas.getPage.
    */
   public String getPagina(){ return "Operacao"; }

   /**
    * Page whose widgets back every field; it is left null when the page lookup fails.
    */
   Frame_Operacao PAG = null;

   CBRegisto_Operacao()
   {
      super();

      this.tag = "Operacao";

      // The cast assumes the page registered under "Operacao" is a Frame_Operacao.
      this.PAG = (Frame_Operacao)fmeFrame.Paginas.getPage("Operacao");
      // Without the page the constructor returns before setting started to true and before adding
      // any field.
      if( this.PAG == null ) return;
      this.started = true;

      // Each option field's components are added in the same order as its value array, so the
      // first box (Sim) pairs with "1" and the second (Nao) with "0".
      String[] opt2 = new String[] { "1", "0" };

      // A null validator leaves these text fields without a CFLib check.
      this.Campos.add( new CHCampo_Text( "drap_d", PAG.getJTextField_Regiao(), null ) );
      this.Campos.add( new CHCampo_Text( "nuts_iii_d", PAG.getJTextField_NutsIII(), null ) );

      this.Campos.add( new CHCampo_Text( "Zif", PAG.getJTextField_Zif(), null ) );
      this.Campos.add( new CHCampo_Text( "Prof", PAG.getJTextField_Prof(), null ) );

      // The same local is reused for adesaoZif below; each instance is added to Campos before the
      // variable is reassigned.
      CHCampo_Opt temZifCampo = new CHCampo_Opt( "temZif", opt2, this );
      temZifCampo.addComponent( PAG.getJCheckBox_ZIF_Sim() );
      temZifCampo.addComponent( PAG.getJCheckBox_ZIF_Nao() );
      // Each option field also gets the page's matching Clear checkbox as its dummy.
      temZifCampo.dummy = PAG.jCheckBox_ZIF_Clear;
      this.Campos.add( temZifCampo );

      temZifCampo = new CHCampo_Opt( "adesaoZif", opt2, this );
      temZifCampo.addComponent( PAG.getJCheckBox_ZIF_Sim1() );
      temZifCampo.addComponent( PAG.getJCheckBox_ZIF_Nao1() );
      temZifCampo.dummy = PAG.jCheckBox_ZIF_Clear1;
      this.Campos.add( temZifCampo );

      CHCampo_Opt apoioQCACampo = new CHCampo_Opt( "apoioQCA", opt2, this );
      apoioQCACampo.addComponent( PAG.getJCheckBox_apoioQCA_Sim() );
      apoioQCACampo.addComponent( PAG.getJCheckBox_apoioQCA_Nao() );
      apoioQCACampo.dummy = PAG.jCheckBox_apoioQCA_Clear;
      this.Campos.add( apoioQCACampo );

      // Caca and Intervencao fields use VLD_VALOR_0 and Floresta fields VLD_PERC; validar2 later
      // compares the Floresta percentages against 60. Only some of these fields pass this record
      // as the last argument.
      this.Campos.add( new CHCampo_Text( "areaCin1Caca", PAG.getJTextField_alineaA_Parcelas1(), CFLib.VLD_VALOR_0, this ) );
      this.Campos.add( new CHCampo_Text( "areaCin1Floresta", PAG.getJTextField_alineaA_area11(), CFLib.VLD_PERC, this ) );
      this.Campos.add( new CHCampo_Text( "areaCin1Intervencao", PAG.getJTextField_alineaA_area1(), CFLib.VLD_VALOR_0, this ) );
      this.Campos.add( new CHCampo_Text( "areaCin2Caca", PAG.getJTextField_alineaA_Parcelas2(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaCin2Floresta", PAG.getJTextField_alineaA_area21(), CFLib.VLD_PERC, this ) );
      this.Campos.add( new CHCampo_Text( "areaCin2Intervencao", PAG.getJTextField_alineaA_area2(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaCin3Caca", PAG.getJTextField_alineaA_Parcelas21(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaCin3Floresta", PAG.getJTextField_alineaA_area211(), CFLib.VLD_PERC, this ) );
      this.Campos.add( new CHCampo_Text( "areaCin3Intervencao", PAG.getJTextField_alineaA_area22(), CFLib.VLD_VALOR_0 ) );

      // designacao and diploma are shared by the three cin variants; validar2 requires them in
      // each branch.
      this.Campos.add( new CHCampo_Text( "designacao", PAG.getJTextField_des_zona(), null ) );
      this.Campos.add( new CHCampo_Text( "diploma", PAG.getJTextField_des_zona2(), null ) );

      // Pesca has its own designation and diploma fields, kept separate from the hunting-zone
      // ones.
      this.Campos.add( new CHCampo_Text( "areaPescaPesca", PAG.getJTextField_alineaA_Parcelas3(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaPescaFloresta", PAG.getJTextField_alineaA_area31(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaPescaIntervencao", PAG.getJTextField_alineaA_area3(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "designacaoPesca", PAG.getJTextField_des_zona1(), null ) );
      this.Campos.add( new CHCampo_Text( "diplomaPesca", PAG.getJTextField_des_zona21(), null ) );

      // Each activity pairs a Floresta percentage with an Intervencao area; the get*Total methods
      // read only the Intervencao fields.
      this.Campos.add( new CHCampo_Text( "areaApicFloresta", PAG.getJTextField_alineaB_area(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaApicIntervencao", PAG.getJTextField_alineaB_Parcelas(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaProdCogusFloresta", PAG.getJTextField_alineaB_area2(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaProdCogusIntervencao", PAG.getJTextField_alineaB_area1(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaProdAromFloresta", PAG.getJTextField_alineaB_area112(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaProdAromIntervencao", PAG.getJTextField_alineaB_area11(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaProdCondFloresta", PAG.getJTextField_alineaB_area1112(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaProdCondIntervencao", PAG.getJTextField_alineaB_area111(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaProdMedsFloresta", PAG.getJTextField_alineaB_area11112(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaProdMedsIntervencao", PAG.getJTextField_alineaB_area1111(), CFLib.VLD_VALOR_0 ) );
      this.Campos.add( new CHCampo_Text( "areaProdFrutsFloresta", PAG.getJTextField_alineaB_area111111(), CFLib.VLD_PERC ) );
      this.Campos.add( new CHCampo_Text( "areaProdFrutsIntervencao", PAG.getJTextField_alineaB_area11111(), CFLib.VLD_VALOR_0 ) );

      // With a single value "1" a check field is either "1" or empty, which is why later code
      // tests equals("1") or isEmpty() on these flags.
      String[] opt1 = new String[] { "1" };
      String[] opt3 = new String[] { "1", "0", "2" };
      // cin takes three boxes in value order "1", "0", "2"; validar2 treats these as associativa,
      // turística and municipal, and on_update sets the subtitle with the same mapping.
      CHCampo_Opt simNaoCampo = new CHCampo_Opt( "cin", opt3, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo1_Sim() );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Sim() );
      simNaoCampo.addComponent( PAG.jCheckBox_alineaC_combo3_Sim1 );
      simNaoCampo.dummy = PAG.jCheckBox_cin_Clear;
      this.Campos.add( simNaoCampo );

      // Mcin is read only in on_update, for the LocalInv refresh and tipologia clearing;
      // isEvolucao, isOneTipSelected and the doc_1204 rule ignore it.
      simNaoCampo = new CHCampo_Opt( "Mcin", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_Mcin() );
      simNaoCampo.dummy = PAG.jCheckBox_caca2_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "pescacheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo3_Sim() );
      simNaoCampo.dummy = PAG.jCheckBox_agua1_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "apiculturacheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo1_Nao() );
      simNaoCampo.dummy = PAG.jCheckBox_apic1_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "prodCoguscheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Nao() );
      simNaoCampo.dummy = PAG.jCheckBox_prod1_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "prodAromcheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Nao1() );
      simNaoCampo.dummy = PAG.jCheckBox_prod2_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "prodCondcheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Nao11() );
      simNaoCampo.dummy = PAG.jCheckBox_prod3_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "prodMedscheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Nao111() );
      simNaoCampo.dummy = PAG.jCheckBox_prod4_Clear;
      this.Campos.add( simNaoCampo );

      simNaoCampo = new CHCampo_Opt( "prodFrutscheck", opt1, this );
      simNaoCampo.addComponent( PAG.getJCheckBox_alineaC_combo2_Nao1111() );
      simNaoCampo.dummy = PAG.jCheckBox_prod5_Clear;
      this.Campos.add( simNaoCampo );

      // The two dates are read in two ways: on_update takes the text before the first "-" as the
      // year, while validar parses the whole value with CFType_Data.parse_date.
      this.Campos.add( new CHCampo_Text( "invTotal", PAG.getJTextField_invTotal(), CFLib.VLD_VALOR_0, this ) );
      this.Campos.add( new CHCampo_Text( "initInv", PAG.getJTextField_initInv(), CFLib.VLD_DATA, this ) );
      this.Campos.add( new CHCampo_Text( "endInv", PAG.getJTextField_endInv(), CFLib.VLD_DATA, this ) );

      // The combo's value is written out by on_xml using CTabelas.Natureza.
      this.Campos.add( new CHCampo_Combo( "natur", "Natureza", PAG.getJComboBox_natur(), this ) );
   }

   /**
    * Only "natur" produces output, via on_xml_d with the Natureza table; every other tag yields an
    * empty string.
    */
   String on_xml( String tag )
   {
      if( tag.equals( "natur" ) )
         return on_xml_d( tag, CTabelas.Natureza );
      else
         return "";
   }

   /**
    * Returns false only when cin differs from "0" (empty, "1" or "2") and none of the seven flags
    * is "1". For example, cin "1" with every flag empty gives false; cin "0" gives true whatever
    * the flags; pescacheck "1" gives true for any cin.
    */
   public boolean isEvolucao()
   {
      if( this.getByName( "cin" ).v.equals( "0" ) == false &&
      this.getByName( "pescacheck" ).v.equals( "1" ) == false &&
      this.getByName( "apiculturacheck" ).v.equals( "1" ) == false &&
      this.getByName( "prodCoguscheck" ).v.equals( "1" ) == false &&
      this.getByName( "prodAromcheck" ).v.equals( "1" ) == false &&
      this.getByName( "prodCondcheck" ).v.equals( "1" ) == false &&
      this.getByName( "prodMedscheck" ).v.equals( "1" ) == false &&
      this.getByName( "prodFrutscheck" ).v.equals( "1" ) == false )
         return false;

      return true;
   }

   /**
    * Sums all three cin intervention areas whatever option cin holds, so values left in an
    * unselected variant still count; for example 10, 2.5 and 0 give 12.5.
    */
   public double getTotalCaca()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaCin1Intervencao" ).getStringValue() );
      total += _lib.to_double( this.getByName( "areaCin2Intervencao" ).getStringValue() );
      total += _lib.to_double( this.getByName( "areaCin3Intervencao" ).getStringValue() );
      return total;
   }

   /**
    * Single-field totals like this one read their field through the same _lib.to_double conversion
    * as the multi-field sums.
    */
   public double getTotalPesca()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaPescaIntervencao" ).getStringValue() );
      return total;
   }

   public double getTotalApicultura()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaApicIntervencao" ).getStringValue() );
      return total;
   }

   public double getTotalCogus()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaProdCogusIntervencao" ).getStringValue() );
      return total;
   }

   /**
    * Sums the aromatic, condiment and medicinal intervention areas; for example 1, 2 and 0.5 give
    * 3.5.
    */
   public double getTotalPlantas()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaProdAromIntervencao" ).getStringValue() );
      total += _lib.to_double( this.getByName( "areaProdCondIntervencao" ).getStringValue() );
      total += _lib.to_double( this.getByName( "areaProdMedsIntervencao" ).getStringValue() );
      return total;
   }

   /**
    * Reads only the fruit intervention area.
    */
   public double getTotalFrutos()
   {
      double total = 0.0;
      total += _lib.to_double( this.getByName( "areaProdFrutsIntervencao" ).getStringValue() );
      return total;
   }

   /**
    * tag is a field name of this record. Each block runs only for the tags it tests. The LocInter
    * refresh runs for every tag, and so do the doc_2013 and doc_2020 updates while Doc2 is
    * started.
    */
   void on_update( String tag )
   {
      // tipologias is set only by the block matching tag. needClean stays false unless that block
      // found its flag empty.
      Vector<String> tipologias = null;
      boolean needClean = false;

      // A change to Mcin or cin first refreshes the UI of the record that depends on it.
      if( tag.equals( "Mcin" ) )
      {
         CBData.LocalInv.updateUI();
      }
      if( tag.equals( "cin" ) )
      {
         CBData.cinegetic.updateUI();
      }
      // Each clearing block fires only when its flag is empty after the change, that is, when the
      // box was unticked. Each flag passes its own key string to lookupMultiple on column 2.
      if( tag.equals( "Mcin" ) && this.getByName( tag ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "000001", 0 );
         needClean = true;
      }
      if( tag.equals( "pescacheck" ) && this.getByName( tag ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "000010", 0 );
         needClean = true;
      }
      if( tag.equals( "apiculturacheck" ) && this.getByName( tag ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "000100", 0 );
         needClean = true;
      }
      if( tag.equals( "prodCoguscheck" ) && this.getByName( tag ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "001000", 0 );
         needClean = true;
      }
      // The three plant flags share one key. Rows are cleared only when all three are empty, so
      // unticking one while another is still ticked keeps the rows.
      if( ( tag.equals( "prodAromcheck" ) ||
            tag.equals( "prodCondcheck" ) ||
            tag.equals( "prodMedscheck" ) ) &&
            this.getByName( "prodAromcheck" ).isEmpty() &&
            this.getByName( "prodCondcheck" ).isEmpty() &&
            this.getByName( "prodMedscheck" ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "010000", 0 );
         needClean = true;
      }
      if( tag.equals( "prodFrutscheck" ) && this.getByName( tag ).isEmpty() )
      {
         tipologias = CTabelas.TipoFlor.lookupMultiple( 2, "100000", 0 );
         needClean = true;
      }

      // The same looked-up list is cleared from LocalInv, VendasProd and PrestServ, so the three
      // records stay consistent.
      if( needClean )
      {
         CBData.LocalInv.clearTipologia( tipologias );
         CBData.VendasProd.clearTipologia( tipologias );
         CBData.PrestServ.clearTipologia( tipologias );
      }

      ((Frame_LocInter)fmeFrame.Paginas.getPage( "LocInter" )).refresh();

      // Actualizar os limites dos anos de execução do investimento
      if( tag.equals( "initInv" ) || tag.equals( "endInv" ) )
      {
         // A year stays 0 when its field is empty, and a 0 blocks every limit update below.
         int anoI = 0;
         int anoF = 0;

         // The year is the text before the first "-", converted through to_double and truncated to
         // int.
         if( CBData.Operacao.getByName( "initInv" ).isEmpty() == false )
            anoI = (int)_lib.to_double( CBData.Operacao.getByName("initInv").getStringValue().split( "-" )[0] );

         if( CBData.Operacao.getByName( "endInv" ).isEmpty() == false )
            anoF = (int)_lib.to_double( CBData.Operacao.getByName("endInv").getStringValue().split( "-" )[0] );

         // Limits are pushed only when both years are known.
         if( anoI > 0 && anoF > 0 )
         {
            // Caps the range at seven years: a start year Y with an end year Y+9 becomes Y to Y+6.
            if(anoF-anoI > 6)
               anoF = anoI+6;

            // An end year before the start year skips the financing limits; the limits must be set
            // before calcInvestimentos recalculates.
            if(anoF >= anoI )
            {
               CBData.financ.on_update_limites( anoI, anoF );
               CBData.calcInvestimentos();
            }
         }

         // A second range reuses the start year but takes its end year from Rentab's data_cruz
         // minus one, and only when Rentab has started; endInv plays no part here.
         anoF = 0;
         if( CBData.Rentab.started && CBData.Rentab.getByName( "data_cruz" ).isEmpty() == false )
            anoF = (int)_lib.to_double( CBData.Rentab.getByName("data_cruz").getStringValue() ) - 1;

         // Same seven-year cap. For example, start Y with data_cruz Y+4 gives anoF Y+3 and varInd
         // 3.
         if( anoI > 0 && anoF > 0 )
         {
            if(anoF-anoI > 6)
               anoF = anoI+6;

            CBData.varInd = anoF - anoI;
            // The same range is pushed to six records in turn.
            CBData.VendasProd.on_update_limites( anoI, anoF );
            CBData.PrestServ.on_update_limites( anoI, anoF );

            CBData.CMPC.on_update_limites( anoI, anoF );
            CBData.Variacoes_1.on_update_limites( anoI, anoF );
            CBData.Variacoes_2.on_update_limites( anoI, anoF );
            CBData.MaoDeObra.on_update_limites( anoI, anoF );
         }
      }

      // doc_1204 is recomputed only for these tags and only once Doc2 has started; pescacheck
      // appears neither in the tag list nor in the condition.
      if( ( tag.equals( "cin" ) ||
            tag.equals( "apiculturacheck" ) ||
            tag.equals( "prodCoguscheck" ) ||
            tag.equals( "prodAromcheck" ) ||
            tag.equals( "prodCondcheck" ) ||
            tag.equals( "prodMedscheck" ) ||
            tag.equals( "prodFrutscheck" ) ) && CBData.Doc2.started )
      {
         // Writes "0" when cin is not "0" and none of the six listed flags is "1", otherwise "1";
         // this matches isEvolucao without the pescacheck test. cin "2" alone gives "0"; cin "0"
         // gives "1".
         if( this.getByName( "cin" ).v.equals( "0" ) == false && this.getByName( "apiculturacheck" ).v.equals( "1" ) == false &&
               this.getByName( "prodCoguscheck" ).v.equals( "1" ) == false &&
               this.getByName( "prodAromcheck" ).v.equals( "1" ) == false &&
               this.getByName( "prodCondcheck" ).v.equals( "1" ) == false &&
               this.getByName( "prodMedscheck" ).v.equals( "1" ) == false &&
               this.getByName( "prodFrutscheck" ).v.equals( "1" ) == false )
            CBData.Doc2.getByName( "doc_1204" ).setStringValue( "0" );

         else
            CBData.Doc2.getByName( "doc_1204" ).setStringValue( "1" );
      }

      if( tag.equals( "cin" ) )
      {
         // "1" selects the associativa subtitle, "2" the municipal one; every other value sets the
         // turística text.
         if( getByName( "cin" ).v.equals( "1" ) )
            CBData.cinegetic.PAG.jLabel_SubTitle_cin.setText( "Gestão cinegética em zonas de caça associativa" );
         else if( getByName( "cin" ).v.equals( "2" ) )
            CBData.cinegetic.PAG.jLabel_SubTitle_cin.setText( "Gestão cinegética em zonas de caça municipal" );
         else
            CBData.cinegetic.PAG.jLabel_SubTitle_cin.setText( "Gestão cinegética em zonas de caça turística" );

         // Panels are positioned for a selected cin whenever cin holds any value, and for none
         // when it is empty.
         CBData.DescInd.P1.positionPanels( !getByName( "cin" ).isEmpty() );
      }

      // Mirrors the activity flags into Doc2 fields; nothing is written while Doc2 has not
      // started.
      if( CBData.Doc2.started )
         {
         if( tag.equals( "cin" ) )
         {
              // doc_2052 and doc_2053 always move together: both become "1" for any cin value and
              // both become "0" when cin is cleared.
              if(!getByName("cin").isEmpty())
              {
                   CBData.Doc2.getByName("doc_2052").setStringValue("1");
                   CBData.Doc2.getByName("doc_2053").setStringValue("1");
              }
              else
              {
                   CBData.Doc2.getByName("doc_2052").setStringValue("0");
                   CBData.Doc2.getByName("doc_2053").setStringValue("0");
              }
         }
         if( tag.equals( "pescacheck" ) )
         {
            // Copies the raw flag value, which is "1" or empty.
            CBData.Doc2.getByName( "doc_2022" ).setStringValue( getByName( "pescacheck" ).v );
         }
         if( tag.equals( "apiculturacheck" ) )
         {
            // The apiculture flag is copied unchanged into both fields.
            CBData.Doc2.getByName( "doc_2039" ).setStringValue( getByName( "apiculturacheck" ).v );
              CBData.Doc2.getByName( "doc_2040" ).setStringValue( getByName( "apiculturacheck" ).v );
         }
         // Recomputed on every update while Doc2 is started, so any flag change reaches both
         // fields.
         CBData.Doc2.getByName( "doc_2013" ).setStringValue( isOneTipSelected() );
         CBData.Doc2.getByName( "doc_2020" ).setStringValue( isOneTipSelected() );
      }
   }

   /**
    * Returns "0" only when cin is empty and none of the seven flags is "1". Unlike isEvolucao, cin
    * "0" counts here as a selection. It returns a String so Doc2 fields can store it directly and
    * validar can compare it.
    */
   private String isOneTipSelected()
   {
      if( getByName( "cin" ).isEmpty() &&
         this.getByName( "pescacheck" ).v.equals( "1" ) == false &&
         this.getByName( "apiculturacheck" ).v.equals( "1" ) == false &&
         this.getByName( "prodCoguscheck" ).v.equals( "1" ) == false &&
         this.getByName( "prodAromcheck" ).v.equals( "1" ) == false &&
         this.getByName( "prodCondcheck" ).v.equals( "1" ) == false &&
         this.getByName( "prodMedscheck" ).v.equals( "1" ) == false &&
         this.getByName( "prodFrutscheck" ).v.equals( "1" ) == false )
      {
         return "0";
      }
      else
         return "1";
   }

   /**
    * Adds messages to the caller's group or to a new one. Only the fields of the chosen cin
    * variant and of ticked flags are checked, so unused sections never report.
    */
   CHValid_Grp validar2( CHValid_Grp err_list )
   {
      if( err_list == null )
         err_list = new CHValid_Grp( this, "Caracterização Geral do Projeto" );

      // Selecção das áreas de intervenção
      if( this.getByName( "cin" ).v.equals( "1" ) )
      {
         // Associativa branch, reached when cin is "1".
         if( this.getByName( "areaCin1Caca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin1Caca",
                                               "Gestão Cinegética (Caça Associativa) - Área da Zona de Caça - %o" ) );

         if( this.getByName( "areaCin1Floresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin1Floresta",
                                               "Gestão Cinegética (Caça Associativa) - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            // Threshold of 60 on the percentage: 59.9 adds the ineligibility message and 60
            // passes. The message uses a separate id ending in Per, so it is distinct from the
            // missing-value message.
            if( _lib.to_double( this.getByName( "areaCin1Floresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaCin1FlorestaPer",
                                               "Gestão Cinegética (Caça Associativa) - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaCin1Intervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin1Intervencao",
                                               "Gestão Cinegética (Caça Associativa) - Área de Intervenção - %o" ) );

         // This branch reports the shared fields under ids designacao1 and diploma1; the other two
         // branches use designacao and diploma.
         if( this.getByName( "designacao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "designacao1",
                                               "Gestão Cinegética (Caça Associativa) - Designação da zona de caça- %o" ) );

         if( this.getByName( "diploma" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "diploma1",
                                               "Gestão Cinegética (Caça Associativa) - Diploma de constituição- %o" ) );

         }
      // Turística branch, reached when cin is "0".
      if( this.getByName( "cin" ).v.equals( "0" ) )
      {
         if( this.getByName( "areaCin2Caca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin2Caca",
                                               "Gestão Cinegética (Caça Turística) - Área da Zona de Caça - %o" ) );

         if( this.getByName( "areaCin2Floresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin2Floresta",
                                               "Gestão Cinegética (Caça Turística) - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            // Same 60 threshold as the associativa branch.
            if( _lib.to_double( this.getByName( "areaCin2Floresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaCin2FlorestaPer",
                                               "Gestão Cinegética (Caça Turística) - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaCin2Intervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin2Intervencao",
                                               "Gestão Cinegética (Caça Turística) - Área de Intervenção - %o" ) );
         if( this.getByName( "designacao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "designacao",
                                               "Gestão Cinegética (Caça Turística) - Designação da zona de caça- %o" ) );

         if( this.getByName( "diploma" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "diploma",
                                               "Gestão Cinegética (Caça Turística) - Diploma de constituição- %o" ) );
      }
      // Municipal branch, reached when cin is "2"; it checks only that the percentage is present
      // and applies no 60 threshold.
      if( this.getByName( "cin" ).v.equals( "2" ) )
      {
         if( this.getByName( "areaCin3Caca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin3Caca",
                                               "Gestão Cinegética (Caça Municipal) - Área da Zona de Caça - %o" ) );

         if( this.getByName( "areaCin3Floresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin3Floresta",
                                               "Gestão Cinegética (Caça Municipal) - Percentagem de Espaço Florestal - %o" ) );

         if( this.getByName( "areaCin3Intervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaCin3Intervencao",
                                               "Gestão Cinegética (Caça Municipal) - Área de Intervenção - %o" ) );
         if( this.getByName( "designacao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "designacao",
                                               "Gestão Cinegética (Caça Municipal) - Designação da zona de caça- %o" ) );
         if( this.getByName( "diploma" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "diploma",
                                               "Gestão Cinegética (Caça Municipal) - Diploma de constituição- %o" ) );
      }

      // The pesca flag can only be "1" or empty, so not empty means ticked.
      if( this.getByName( "pescacheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaPescaPesca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaPescaPesca",
                                               "Gestão Pesca - Extensão da Zona de Pesca - %o" ) );

         if( this.getByName( "areaPescaFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaPescaFloresta",
                                               "Gestão Pesca - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            // Same 60 threshold as the cin branches.
            if( _lib.to_double( this.getByName( "areaPescaFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaPescaFlorestaPer",
                                               "Gestão Pesca - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaPescaIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaPescaIntervencao",
                                               "Gestão Pesca - Área de Intervenção - %o" ) );

         // Pesca requires its own designation and diploma; the apiculture and production branches
         // below require none.
         if( this.getByName( "designacaoPesca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "designacaoPesca",
                                               "Gestão Pesca - Designação da zona de pesca - %o" ) );

         if( this.getByName( "diplomaPesca" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "diplomaPesca",
                                               "Gestão Pesca - Diploma de constituição- %o" ) );
      }

      // Apicultura checks only the Floresta percentage and the intervention area.
      if( this.getByName( "apiculturacheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaApicFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaApicFloresta",
                                               "Apicultura - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaApicFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaApicFlorestaPer",
                                               "Apicultura - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaApicIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaApicIntervencao",
                                               "Apicultura - Área de Intervenção - %o" ) );
      }

      // The production branches below repeat one pattern: a required percentage of at least 60 and
      // a required intervention area.
      if( this.getByName( "prodCoguscheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaProdCogusFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdCogusFloresta",
                                               "Produção de Cogumelos Silvestres - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaProdCogusFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaProdCogusFlorestaPer",
                                               "Produção de Cogumelos Silvestres - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaProdCogusIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdCogusIntervencao",
                                               "Produção de Cogumelos Silvestres - Área de Intervenção - %o" ) );
      }

      // Aromatic plants are checked on their own, although on_update clears their tipologia
      // together with the condiment and medicinal flags.
      if( this.getByName( "prodAromcheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaProdAromFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdAromFloresta",
                                               "Produção de Plantas Aromáticas - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaProdAromFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaProdAromFlorestaPer",
                                               "Produção de Plantas Aromáticas - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaProdAromIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdAromIntervencao",
                                               "Produção de Plantas Aromáticas - Área de Intervenção - %o" ) );
      }

      if( this.getByName( "prodCondcheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaProdCondFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdCondFloresta",
                                               "Produção de Plantas Condimentares - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaProdCondFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaProdCondFlorestaPer",
                                               "Produção de Plantas Condimentares - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaProdCondIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdCondIntervencao",
                                               "Produção de Plantas Condimentares - Área de Intervenção - %o" ) );
      }

      if( this.getByName( "prodMedscheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaProdMedsFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdMedsFloresta",
                                               "Produção de Plantas Medicinais - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaProdMedsFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaProdMedsFlorestaPer",
                                               "Produção de Plantas Medicinais - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaProdMedsIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdMedsIntervencao",
                                               "Produção de Plantas Medicinais - Área de Intervenção - %o" ) );
      }

      // Last activity branch; the fruit flag has its own tipologia key in on_update.
      if( this.getByName( "prodFrutscheck" ).isEmpty() == false )
      {
         if( this.getByName( "areaProdFrutsFloresta" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdFrutsFloresta",
                                               "Produção de Frutos Silvestres - Percentagem de Espaço Florestal - %o" ) );
         else
         {
            if( _lib.to_double( this.getByName( "areaProdFrutsFloresta" ).v ) < 60 )
               err_list.add_msg( new CHValid_Msg( "areaProdFrutsFlorestaPer",
                                               "Produção de Frutos Silvestres - A área de intervenção não é elegível" ) );
         }

         if( this.getByName( "areaProdFrutsIntervencao" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "areaProdFrutsIntervencao",
                                               "Produção de Frutos Silvestres - Área de Intervenção - %o" ) );
      }

      // The group comes back even when nothing was added, so callers can chain it.
      return err_list;
   }

   /**
    * Adds messages to the caller's group or to a new one titled differently from validar2's.
    */
   CHValid_Grp validar(CHValid_Grp err_list)
   {
      if( err_list == null )
         err_list = new CHValid_Grp( this, "Caracterização da Operação" );

      // Each required field yields its own message, so several can be reported at once.
      if( this.getByName( "invTotal" ).isEmpty() )
         err_list.add_msg( new CHValid_Msg( "invTotal", "Investimento Total - %o") );

      if( this.getByName( "initInv" ).isEmpty() )
         err_list.add_msg( new CHValid_Msg( "initInv", "Data de Início do Investimento - %o") );

      if( this.getByName( "endInv" ).isEmpty() )
         err_list.add_msg( new CHValid_Msg( "endInv", "Data de Conclusão do Investimento - %o") );

      // Both dates are parsed independently of the emptiness checks above. When either parse
      // yields null the order check is skipped, and an end date equal to the start date passes.
      Date data_inicio = CFType_Data.parse_date( this.getByName( "initInv" ).v );
      Date data_fim = CFType_Data.parse_date( this.getByName( "endInv" ).v );
      if( data_inicio != null && data_fim != null && data_fim.before( data_inicio ) )
         err_list.add_msg( new CHValid_Msg( "datas", "Data de início do investimento posterior à data de conclusão") );

      // An empty temZif is reported on its own. "1" then requires adesaoZif and the Zif name; "0"
      // requires nothing more.
      if( this.getByName( "temZif" ).isEmpty() )
         err_list.add_msg( new CHValid_Msg( "temZif", "O projecto situa-se na área territorial de uma ZIF? - %o") );
      else if( this.getByName( "temZif" ).getStringValue().equals("1") )
      {
         if( this.getByName( "adesaoZif" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "adesaoZif", "Adesão à ZIF? - %o") );

         if( this.getByName( "Zif" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "Zif", "Designação da ZIF - %o") );
      }

      // Uses the same rule as doc_2013: cin empty with no flag "1" means no tipologia has been
      // chosen.
      if( this.isOneTipSelected().equals("0") )
            err_list.add_msg( new CHValid_Msg( "tipos", "Pelo menos uma tipologia tem de estar seleccionada.") );

      // natur is checked last, so its message follows the others in the group.
      if( this.getByName( "natur" ).isEmpty() )
            err_list.add_msg( new CHValid_Msg( "natur", "Campo Natureza não preenchido") );

      // Same group as the caller passed in, when one was given.
      return err_list;
   }
}
